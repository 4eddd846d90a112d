/*
 * Order service that owns the order, bill, setting, session and push managers, hands each the same
 * worker-thread handler and session, and opens order-related dialogs on the top activity. onStart
 * must run first: it starts the worker thread, creates the managers, wires handler and session
 * into them, and registers the order float listener on the event bus. onLogin then refreshes
 * orders and settings, resets session state and fetches the history uid map. Comment tags are
 * cached in memory by tag id and looked up either from a tag-id list or by skill id.
 */
package com.vellara.app.order.service;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.user.bean.UserBean;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.OrderDialogListener;
import com.vellara.app.order.OrderManager;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.SettingManager;
import com.vellara.app.order.SkillViewPanel;
import com.vellara.app.order.service.bill.BillServiceImpl;
import com.vellara.app.order.service.bill.OrderServiceImpl;
import com.vellara.app.order.service.bill.OrderSettingManager;
import com.vellara.app.order.ui.dispatch.DispatchDialogFragment;
import com.vellara.app.order.ui.dispatch.DispatchingDialogFragment;
import com.vellara.app.order.ui.order.dialog.CouponReceiveDialog;
import com.vellara.app.order.ui.order.panel.OrderDialogFragment;
import com.vellara.app.order.view.DispatchOrderTipView;
import com.vellara.app.order.view.dialog.OrderTipsDialogFragment;
import com.vellara.app.order.view.skillview.SkillView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.CommonDialog;
import com.dalvenix.core.util.DialogManager;
import com.dalvenix.core.util.DialogShowHelper;
import com.dalvenix.core.util.CoreHandler;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSvr extends AbsXService implements IOrderSvr {
    public static final String TAG = "OrderSvr";

    private OrderServiceImpl mOrderMgr;
    private BillServiceImpl mBillMgr;
    private OrderSettingManager mSettingMgr;
    private OrderSession mOrderSession;
    private OrderPushManager mOrderPush;
    /**
     * Handler on mHandlerThread's looper. It is replaced whenever the worker thread restarts, so
     * managers must get it through attachHandler rather than keep an old copy.
     */
    private CoreHandler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Keyed by tagId. It is filled only by updateCommentTag and is not synchronized.
     */
    private HashMap<Long, OrderProto.CommentTag> tagCacheMap = new HashMap<>();
    private OrderDialogListener orderDialogListener;

    @Override
    public void onStart(ApiRequest... fs) {
        super.onStart(fs);

        // The thread must start before attachHandler, because mHandler is created inside
        // startWorkerThread and would otherwise be null.
        startWorkerThread(TAG);
        mOrderPush = new OrderPushManager();
        mOrderSession = new OrderSession();
        mBillMgr = new BillServiceImpl();
        mOrderMgr = new OrderServiceImpl();
        mSettingMgr = new OrderSettingManager();

        // 初始化
        attachHandler();
        // Besides setting the session, this is where the push manager begins listening for pushes,
        // so it must run after the managers exist.
        attachSession();
        // The serving order's float follows the order pushes from here on.
        orderDialogListener = new com.vellara.app.order.OrderFloatDialog();
        CoreEventBus.register(orderDialogListener);
    }

    private void attachHandler() {
        mOrderPush.setHandler(mHandler);
        mBillMgr.setHandler(mHandler);
        mOrderMgr.setHandler(mHandler);
        mSettingMgr.setHandler(mHandler);
    }

    private void attachSession() {
        mOrderPush.setSession(mOrderSession);
        mOrderPush.registerPushListeners();
        mBillMgr.setSession(mOrderSession);
        mOrderMgr.setSession(mOrderSession);
        mSettingMgr.setSession(mOrderSession);
    }

    // The worker thread restarts itself when it dies from an uncaught exception
    private void startWorkerThread(final String threadName) {
        // A restart creates a fresh thread and handler and overwrites both fields. attachHandler
        // then points all four managers at the new handler.
        mHandlerThread = new HandlerThread(threadName);
        mHandlerThread.start();
        mHandler = new CoreHandler(mHandlerThread.getLooper());
        mHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, final Throwable e) {
                startWorkerThread(threadName);
                attachHandler();
                CoreEventBus.crashIfDebug(e, "[%s]worker throw exception!",
                        threadName);
            }
        });
    }

    @Override
    public void onLogin() {
        super.onLogin();

        // Runs after every login, so each account starts from freshly fetched orders and configs
        // and a reset session.
        mOrderMgr.refresh();
        mSettingMgr.refreshAllConfigs();
        mOrderSession.resetState();
        mBillMgr.fetchHistoryOrderUidMap();
    }

    @Override
    public void onLogout() {
        super.onLogout();
    }

    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    @Override
    public OrderBillManager getBillMgr() {
        return mBillMgr;
    }

    @Override
    public OrderManager getOrderMgr() {
        return mOrderMgr;
    }

    @Override
    public SettingManager getSettingMgr() {
        return mSettingMgr;
    }

    public SkillViewPanel getSkillView(Context context) {
        return new SkillView(context);
    }

    @Override
    public void showOrderPanel(long playerId) {
        // Skill id 0 is passed when the caller names no skill.
        showOrderPanel(playerId, 0);
    }

    @Override
    public void showOrderPanel(long playerId, int skillId) {
        Activity topactivity = BaseApp.gStack.getTopActivity();
        // Only a FragmentActivity can host the dialog fragment. On any other top activity, or
        // none, the call does nothing.
        if (topactivity instanceof FragmentActivity) {
            OrderDialogFragment orderDialog = (OrderDialogFragment) ARouter.getInstance().build("/order/OrderDialogFragment").navigation();
            // isAdded stops the same fragment instance from being shown twice while it is already
            // attached.
            if (orderDialog != null && !orderDialog.isAdded()) {
                orderDialog.showForPlayerAndSkill(((FragmentActivity) topactivity).getSupportFragmentManager(), "OrderDialogFragment", playerId, skillId);
            }
        }
    }

    public void showOrderPanel(long playerId,byte[] playerBean) {
        Activity topactivity = BaseApp.gStack.getTopActivity();
        if(topactivity instanceof FragmentActivity){
            // The serialized player bean travels to the fragment as the "playerBean" argument, and
            // the panel is opened with showForPlayer instead of with a skill id.
            OrderDialogFragment orderDialog = (OrderDialogFragment) ARouter.getInstance().build("/order/OrderDialogFragment")
                    .withByteArray("playerBean",playerBean).navigation();
            if (orderDialog != null && !orderDialog.isAdded()) {
                orderDialog.showForPlayer(((FragmentActivity) topactivity).getSupportFragmentManager(),"OrderDialogFragment", playerId);
            }
        }
    }

    /**
     * Same top-activity and isAdded guards as the order panel, here opening the tips panel for the
     * given friend.
     */
    public void showOrderBottomTips(FriendBean.SimpleBean story){
        Activity topactivity = BaseApp.gStack.getTopActivity();
        if (topactivity instanceof FragmentActivity) {
            OrderTipsDialogFragment tipPanel = (OrderTipsDialogFragment) ARouter.getInstance().build("/order/OrderTipsDialogFragment").navigation();
            if (tipPanel != null && !tipPanel.isAdded()) {
                tipPanel.showWithFriend(((FragmentActivity) topactivity).getSupportFragmentManager(), "OrderDialogFragment", story);
            }
        }
    }

    @Override
    public void showDispatchOrderDialog(UserBean userBean) {
        // Same FragmentActivity and isAdded guards as the other show methods, here opening the
        // dispatch dialog for the given user.
        Activity topactivity = BaseApp.gStack.getTopActivity();
        if (topactivity instanceof FragmentActivity) {
            DispatchDialogFragment dispatchDialogFragment = (DispatchDialogFragment) ARouter.getInstance()
                    .build("/dispatch/DispatchDialogFragment").navigation();
            if (dispatchDialogFragment != null && !dispatchDialogFragment.isAdded()) {
                dispatchDialogFragment.showWithUser(((FragmentActivity) topactivity).getSupportFragmentManager(),
                        DispatchDialogFragment.class.getSimpleName(), userBean);
            }
        }
    }

    @Override
    public void showDispatchingOrderDialog() {
        // Same guards again; this dialog takes no arguments and uses its class simple name as the
        // fragment tag.
        Activity topactivity = BaseApp.gStack.getTopActivity();
        if (topactivity instanceof FragmentActivity) {
            DispatchingDialogFragment dispatchingDialogFragment = (DispatchingDialogFragment) ARouter.getInstance()
                    .build("/dispatch/DispatchingDialogFragment").navigation();
            if (dispatchingDialogFragment != null && !dispatchingDialogFragment.isAdded()) {
                dispatchingDialogFragment.show(((FragmentActivity) topactivity).getSupportFragmentManager(),
                        DispatchingDialogFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public View creatDispatchOrderTip(Context context, BaseViewStub baseViewStub) {
        // A new tip view is built on every call. With a null stub the view is still returned but
        // is not attached anywhere.
        DispatchOrderTipView dispatchTip = new DispatchOrderTipView(context);
        if (baseViewStub != null) {
            baseViewStub.setStubView(dispatchTip);
        }
        return dispatchTip;
    }

    @Override
    public boolean getIsOrderOpen() {
        // Reads on/off switch 60 from the app session. It depends on the app service being
        // registered by the time this is called.
        return ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(60);
    }

    @Override
    public void updateCommentTag(List<OrderProto.CommentTag> tagArrayList) {
        // A null or empty list leaves the current cache untouched instead of clearing it. If a tag
        // id appears twice, the later tag replaces the earlier one.
        if (tagArrayList == null || tagArrayList.isEmpty()) return;
        tagCacheMap.clear();
        for (OrderProto.CommentTag commentTag : tagArrayList) {
            tagCacheMap.put(commentTag.tagId, commentTag);
        }
    }

    /**
     * Returns null when the input or the cache is empty; otherwise it returns a list, which may be
     * empty.
     */
    public ArrayList<OrderProto.CommentTag> getCommentTagFromTagId(String tagIdStr) {
        if (tagIdStr == null || tagIdStr.isEmpty() || tagCacheMap.isEmpty()) return null;
        ArrayList<OrderProto.CommentTag> tagResultList = new ArrayList<>();
        String[] TagIdArray = tagIdStr.split(",");
        for (String idStr : TagIdArray) {
            try {
                // Example: for "3,x,7" with only tag 7 cached, "x" fails to parse and only its
                // stack trace is printed, 3 is skipped as not cached, and the result holds tag 7.
                long TagId = Long.parseLong(idStr);
                if (tagCacheMap.containsKey(TagId)) {
                    tagResultList.add(tagCacheMap.get(TagId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tagResultList;
    }

    @Override
    public ArrayList<OrderProto.CommentTag> getCommentTagFromSkillId(String SkillIdStr) {
        // Same null-versus-list contract as the tag-id lookup, but this walks every cached tag and
        // keeps those whose skillIds contain the given skill.
        if (SkillIdStr == null || SkillIdStr.isEmpty() || tagCacheMap.isEmpty()) return null;
        ArrayList<OrderProto.CommentTag> tagResultList = new ArrayList<>();
        Iterator iterable = tagCacheMap.values().iterator();
        while (iterable.hasNext()) {
            OrderProto.CommentTag commentTag = (OrderProto.CommentTag) iterable.next();
            try {
                long[] SkillId = commentTag.skillIds.clone();
                if (SkillId.length > 0) {
                    // The skill id is parsed once per tag inside the try. A non-numeric id
                    // therefore fails for every tag with skills and yields an empty list. A tag
                    // whose skillIds is null is caught the same way and skipped.
                    long SkillIdLong = Long.parseLong(SkillIdStr);
                    for (long skillid : SkillId) {
                        if (skillid == SkillIdLong) {
                            // Since the map is keyed by tagId, this lookup gives back the same
                            // commentTag being examined.
                            tagResultList.add(tagCacheMap.get(commentTag.tagId));
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tagResultList;
    }

    /**
     * Runs on the main thread because it builds and shows a dialog. A missing or finishing top
     * activity drops the event without showing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponReceive(final OrderProto.CouponReceiveEvent event) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            // DialogManager calls createDialog itself with an activity, so the dialog is only
            // built when the manager decides to show it.
            DialogManager.INSTANCE.show(new DialogShowHelper() {
                @Override
                public CommonDialog createDialog(Activity activity) {
                    return new CouponReceiveDialog(activity, event, 0);
                }
            });
        }
    }
}
