/*
 * Hall-side service that turns server pushes into app events and hands out the hall's managers.
 * onStart builds the managers, registers this object as listener for eight push ids, and seeds an
 * eight-entry broadcast list. onPush then matches each id to its message and dispatches an event.
 * Login initialises the main-tab and activity-config managers, and logout clears the hall and
 * activity-config managers. Main-thread event-bus subscribers show the make-friends dialog, report
 * follow results, enter quick-join rooms and merge new broadcasts into the capped list, which
 * getHallBroadcastData exposes directly.
 */
package com.vellara.app.hall.service;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.event.UserEvent;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.room.QuickEnterRoomEvent;
import com.dalsarel.KerryApp;
import com.vellara.app.room.api.event.bottom.RoomBottomViewEvent;
import com.vellara.serviceapi.hall.HallServiceApi;
import com.vellara.serviceapi.hall.manager.HallActivityConfigManager;
import com.vellara.serviceapi.hall.api.HallManager;
import com.vellara.serviceapi.hall.api.MainTabManager;
import com.vellara.serviceapi.hall.api.MakeFriendManager;
import com.vellara.serviceapi.hall.api.RankDataSession;
import com.vellara.serviceapi.hall.api.RankManager;
import com.vellara.serviceapi.hall.api.SearchManager;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastListEvent;
import com.vellara.serviceapi.hall.event.friend.FriendRemoveEvent;
import com.vellara.serviceapi.hall.event.room.RoomInviteEvent;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;
import com.vellara.serviceapi.hall.bean.HallItemBean;
import com.vellara.skin.R;
import com.vellara.service.protocol.ClanProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.BountyConfigs;
import hall.proto.HallProto;
import app.proto.PushProto;
import proto.room.RoomProto;
import app.proto.SystemProto;
import clan.proto.ClanRedPointProto;
import room.proto.QuickEnterProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大厅服务，负责大厅相关推送的分发及各管理器的提供。
 */

public class HallService extends AbsXService implements HallServiceApi, PushListener {


    private boolean isLogin;

    private HallManager mHallManager;
    private RankManager mRankManager;
    private SearchManager mSearchManager;
    private MakeFriendManager mMakeFriendManager;
    private RankDataSession mRankDataSession;
    private MainTabManager mMainTabManager;
    /**
     * Created together with the service, unlike the other managers, which onStart creates.
     */
    private HallActivityConfigManagerImpl hallActivityConfigManager = new HallActivityConfigManagerImpl();
    /**
     * Newest-first list of make-friends broadcasts, seeded by initBroadcastData and capped at 8 by
     * getBroadCastHomePageList.
     */
    private List<BroadcastmakeFriendBean> mBroadCastList = new ArrayList<BroadcastmakeFriendBean>();

    @Override
    public void onStart(ApiRequest... serviceOptions) {
        super.onStart(serviceOptions);
        // The managers exist only after this runs, so the getters return null before onStart.
        // onLogin and onLogout also call into them.
        mHallManager = new HallService2();
        mRankManager = new RankRequestImpl();
        mSearchManager = new HallSearchImpl();
        mMakeFriendManager = new com.vellara.app.hall.service.MakeFriendManager();
        mMainTabManager = new com.vellara.app.hall.service.MainTabManager();
        // Each registration pairs a push id with the message class it carries, and onPush checks
        // both again before casting.
        PushRegistry.getInstance().addPushListener(this, 101009, SystemProto.RefreshNotify.class);
        PushRegistry.getInstance().addPushListener(this, 500013, PushProto.PlayerSearchRes.class);
        PushRegistry.getInstance().addPushListener(this, 203002, RoomProto.RoomMessage.class);
        PushRegistry.getInstance().addPushListener(this, 203003, app.proto.YoungModeProto.YoungModeModel.class);
        // A new make-friends broadcast, which HallService2 takes as it is (getBroadcastList)
        PushRegistry.getInstance().addPushListener(this, 203004, app.proto.ChairMessages.BroadcastItem.class);
        PushRegistry.getInstance().addPushListener(this, 101030, SystemProto.FriendRemoveNotify.class);//删除好友推送事件
        PushRegistry.getInstance().addPushListener(this, 800801, ClanRedPointProto.ClanRedPointEvent.class);
        PushRegistry.getInstance().addPushListener(this, 100615, BountyConfigs.BountyNotify.class);//悬赏任务信息推送
        initBroadcastData();
    }


    public void onPush(int msgId, MessageNano messageNano, Map<String, String> map) {
        if (messageNano != null)Logger.info("HallService",messageNano.getClass().getName());
        // For the first six ids, a message whose type does not match is dropped silently. 800801
        // and 100615 are acted on by id alone, whatever message arrives.
        if (msgId == 101009 && messageNano instanceof SystemProto.RefreshNotify) {
            dispatchEvent(new HallEvents.RefreshEvent());
        } else if (msgId == 500013 && messageNano instanceof PushProto.PlayerSearchRes) {
            Logger.info("hall_log", "get message by id:\n" + messageNano.toString());
            PushProto.PlayerSearchRes pushProto = (PushProto.PlayerSearchRes) messageNano;
            dispatchEvent(new RoomEvent.PlayerSearchNew(pushProto));
        } else if (msgId == 203002 && messageNano instanceof RoomProto.RoomMessage) {
            Logger.info("hall_log", "get message by room:\n" + messageNano.toString());
            RoomProto.RoomMessage pushProto = (RoomProto.RoomMessage) messageNano;
            // The pushed rooms become HallItemBean rows, and the push's type and content are
            // passed along unchanged.
            dispatchEvent(new RoomInviteEvent(convertToHallItems(pushProto.rooms), pushProto.type, pushProto.content));
        } else if (msgId == 203003 && messageNano instanceof app.proto.YoungModeProto.YoungModeModel) {
            app.proto.YoungModeProto.YoungModeModel pushProto = (app.proto.YoungModeProto.YoungModeModel) messageNano;
            dispatchEvent(new UserEvent.YoungModeChangeEvent(pushProto));
        } else if (msgId == 203004 && messageNano instanceof app.proto.ChairMessages.BroadcastItem) {
            // The broadcast message itself is dispatched, not wrapped in an event class.
            dispatchEvent(messageNano);
        } else if (msgId == 101030 && messageNano instanceof SystemProto.FriendRemoveNotify) {//通知删除好友推送事件
            SystemProto.FriendRemoveNotify pushProto = (SystemProto.FriendRemoveNotify) messageNano;
            dispatchEvent(new FriendRemoveEvent(pushProto.friendId));
        } else if (msgId == 800801) { //公会信息变化
            // Any exception while looking up the user session or master profile is caught and
            // printed, so this push is dropped instead of escaping onPush.
            try {
                dispatchEvent( new AppEvent.ClanInfoChangeEvent(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId(), 0));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (msgId == 100615) {
            dispatchEvent(new HallEvents.BountyEvent());
        }
    }


    @Override
    public void onLogin() {
        super.onLogin();
        isLogin = true;
        // Login and logout touch different managers: login initialises main tabs and activity
        // config, while logout clears the hall manager and activity config.
        mMainTabManager.init();
        hallActivityConfigManager.init();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        isLogin = false;
        mHallManager.clear();
        hallActivityConfigManager.clear();
    }


    /**
     * A null array gives an empty list. Each room is copied field by field onto a new HallItemBean
     * with view type 0, keeping array order.
     */
    private List<HallItemBean> convertToHallItems(HallProto.SearchRoom[] roomArray) {
        List<HallItemBean> search = new ArrayList<>();
        if (roomArray != null) {
            for (HallProto.SearchRoom r : roomArray) {
                HallItemBean room = new HallItemBean();
                room.setViewType(0);
                room.setId(r.id);
                room.setId2(r.id2);
                room.setName(r.name);
                room.setIconUrl(r.iconUrl);
                room.setOnline(r.online);
                room.setHot(r.hot);
                room.setInRoomId(r.inRoomId);
                room.setHasPsw(r.hasPsw);
                room.setIsShow(r.isShow);
                room.setCategory(r.category);
                room.setFlag(r.flag);
                room.setRecomWord(r.recomWord);
                room.setFansNum(r.fansNum);
                room.setHighQualityOnline(r.highQualityOnline);
                search.add(room);
            }
        }
        return search;
    }

    @Override
    public HallManager getHallManager() {
        return mHallManager;
    }

    @Override
    public RankManager getRankManager() {
        return mRankManager;
    }

    @Override
    public SearchManager getSearchManager() {
        return mSearchManager;
    }

    @Override
    public MakeFriendManager getMakeFriendManager() {
        return mMakeFriendManager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomBottomViewEvent(RoomBottomViewEvent event) {
        //在前台的Activity上弹出交友弹窗
        Activity activity = BaseApp.gStack.getTopActivity();
        // Nothing is shown when no activity is on top or the top one is not a FragmentActivity,
        // because the dialog needs its support fragment manager.
        if (activity == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) activity;
            // The route must yield a DialogFragment, or this cast throws.
            androidx.fragment.app.DialogFragment dialog = (DialogFragment) ARouter
                    .getInstance()
                    .build("/hall/friendDialog")
                    .navigation();
            dialog.show(fa.getSupportFragmentManager(), "friendDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatchFollowEvent(ImEvent.ImHallPatchFllowEvent event) {
        // Code 1 means success: a fixed toast and a collection refresh. Any other code shows the
        // event's own message.
        if (event.getCode() == 1) {
            ToastUtils.show3("关注成功");
            ServiceLocator2.getService(HallModApi.class).requestRefreshCollection();
        } else {
            ToastUtils.show3(event.getMsg());
        }
    }

    public List<BroadcastmakeFriendBean> getHallBroadcastData() {
        // Returns the field itself, so callers see later merges, and any change they make alters
        // the service's list.
        return mBroadCastList;
    }

    @Override
    public MainTabManager getMainTabManager() {
        return mMainTabManager;
    }

    @Override
    public RankDataSession getRankDataSession() {
        // Created on first request. clearRankDataSession clears and drops it, so the next call
        // builds a fresh one.
        if (mRankDataSession == null) {
            mRankDataSession = new RankDataSessionImpl();
        }
        return mRankDataSession;
    }


    @Override
    public HallActivityConfigManager getHallActivityConfigManager() {
        return hallActivityConfigManager;
    }

    @Override
    public void clearRankDataSession() {
        if (mRankDataSession != null) {
            mRankDataSession.clear();
            mRankDataSession = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickEnterRoomEvent(QuickEnterRoomEvent event) {
        QuickEnterProto.RoomInfo room = event.getRoom();
        // A null room or a roomId of 0 or less shows a no-room toast instead of entering.
        if (room != null && room.roomId > 0) {
            ServiceLocator2.getService(com.vellara.app.room.service.RoomService.class).enterHallRoomFromReq(room.roomId, 0, "", "", 0, "", room.roomName, room.roomIcon, 0, room.roomType, null);
        } else {
            Logger.error("QuickEnterRoom response room is null or roomId is 0 ");
            com.dalvenix.core.CoreEventBus.post(new EventToast.ToastMsg("暂无相关房间"));
        }

    }

    /**
     * Merges a batch so the newest items come first and at most 8 remain. The list is turned
     * oldest-first and the batch is reversed. Each batch item is appended, dropping the oldest
     * once the size passes 8, and the list is then reversed back. Example: seeds s1..s8 and batch
     * [a, b] give s8..s1 and b, a. Adding b drops s8, adding a drops s7, and reversing yields a,
     * b, s1..s6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBroadCastHomePageList(BroadcastListEvent event) {
        GetBroadcastListBean bean = event.getBroadcastListBean();
        Collections.reverse(mBroadCastList);
        List friend = bean.getBroadcastMakeFriend();
        // Collections.reverse works in place, so the bean's own list is left reversed afterwards.
        Collections.reverse(friend);
        Logger.info("hall_log", "HallActivity requestBroadCastList friend.size" + friend.size());
        for (int i = 0; i < friend.size(); i++) {
            ((List) mBroadCastList).add(friend.get(i));
            // Checked after every add, so the size never stays above 8.
            if (mBroadCastList.size() > 8) {
                mBroadCastList.remove(0);
            }
        }
        Collections.reverse(mBroadCastList);
        // Listeners are then expected to redraw from getHallBroadcastData.
        CoreEventBus.post(new HallEvents.BroadcastUpdateEvent());
    }

    public void initBroadcastData() {
        mBroadCastList.clear();
        BroadcastmakeFriendBean broadcastmakeFriendBean = new BroadcastmakeFriendBean();
        broadcastmakeFriendBean.setBroadcast_content(KerryApp.getString(R.string.skin_welcome));
        broadcastmakeFriendBean.setName("小咪");
        broadcastmakeFriendBean.setIcon("");
        BroadcastmakeFriendBean broadcastmakeFriendBean1 = new BroadcastmakeFriendBean();
        broadcastmakeFriendBean1.setBroadcast_content("寻找你感兴趣的房间吧~");
        broadcastmakeFriendBean1.setName("小爪");
        broadcastmakeFriendBean1.setIcon("");
        // The same two bean objects are added four times each, giving eight alternating entries,
        // exactly the merge cap.
        for (int i = 0; i < 4; i++) {
            mBroadCastList.add(broadcastmakeFriendBean);
            mBroadCastList.add(broadcastmakeFriendBean1);
        }
    }

    @Override
    public void getClanRedPointNum() {
        // The anonymous request turns the reply into a ClanRedPointEvent and posts it on the core
        // event bus. A network error shows its message as a toast.
        new ClanProtocol.RedPointRequest(new ClanRedPointProto.Request()) {

            @Override
            public void onResponse(Object o, boolean b) {
                // Casts the untyped reply to the clan red-point response and passes it on.
                handleResponse((ClanRedPointProto.Response) o, b);
            }

            public void handleResponse(ClanRedPointProto.Response response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ClanRedPointProto.ClanRedPointEvent event = new ClanRedPointProto.ClanRedPointEvent();
                // redPoint becomes true as soon as any item has a red point. A null or empty items
                // array still posts the event, with redPoint left at its default.
                if (response.items != null && response.items.length > 0) {
                    for (ClanRedPointProto.Item item : response.items) {
                        if (item.hasRedPoint) {
                            event.redPoint = true;
                            break;
                        }
                    }
                }
                CoreEventBus.post(event);
            }

            @Override
            public void onError(NetError error, RpcTask task) {
                super.onError(error, task);
                ToastUtils.show3(error.getMessage());
            }

        }.execute();
    }
}
