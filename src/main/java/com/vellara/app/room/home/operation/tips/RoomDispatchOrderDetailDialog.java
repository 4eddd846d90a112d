/*
 * Shows a centered dialog with the details of one order and lets the user join a chair queue from
 * it. setOrderInfo stores the order and redraws the skill name, sex requirement and remark.
 * setView redraws again once the layout exists, so the order can be set before or after the dialog
 * is shown. The start button posts a ShowRankChairDialogEvent, calls optChairQueue on the room's
 * chair controller with the id from the user session's master profile, and then dismisses. Views
 * are found through a per-instance cache that maps ids to views and is emptied in onDestroyView.
 */
package com.vellara.app.room.home.operation.tips;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.IChairCtrl;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.modules.room.R;
import com.vellara.app.order.OrderHost;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;
import proto.nano.CommentProtos.SkillConfig;

import java.util.HashMap;

public final class RoomDispatchOrderDetailDialog extends BaseDialogFragment {

    /**
     * Maps view ids to views found under the fragment's root view. _$_findCachedViewById creates
     * it on first use, and onDestroyView clears it so views from a destroyed layout are not
     * reused.
     */
    private HashMap _$_findViewCache;

    /**
     * Null until setOrderInfo runs. refreshView returns at once while it is null.
     */
    private CommentProtos.OrderInfo orderInfo;

    @Override
    public int getContentViewId() {

        return R.layout.dialog_room_dispatch_order_detail;
    }

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {

    }

    /**
     * A null order throws before anything is stored. If the view does not exist yet, every cached
     * lookup returns null and no text is set; setView fills the fields later from the stored
     * order.
     */
    public final void setOrderInfo(CommentProtos.OrderInfo res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        this.orderInfo = res;
        refreshView();
    }

    public final void refreshView() {
        if (this.orderInfo == null) {
            return;
        }

        // The order service's settings turn the order's skillId into the skill name shown in
        // tvType.
        Object service = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IOrderSvr::class.java)");
        OrderHost svr = (OrderHost) service;

        SkillConfig item = svr.getSettingMgr().getSetting(orderInfo.skillId);
        // If no setting matches skillId, tvType keeps whatever text it had before.
        if (item != null) {
            TextView typeView = (TextView) this._$_findCachedViewById(R.id.tvType);
            if (typeView != null) {
                typeView.setText(item.name);
            }
        }

        TextView sexView = (TextView) this._$_findCachedViewById(R.id.tvSex);
        String sexText;
        if (sexView != null) {

            if (orderInfo == null) {
                Intrinsics.throwNpe();
            }
            // Values 1 and 2 each get their own label. Value 0 and any other value, for example 3
            // or -1, fall back to the same label as 0.
            switch (orderInfo.sex) {
                case 0:
                    sexText = "男女不限";
                    break;
                case 1:
                    sexText = "男";
                    break;
                case 2:
                    sexText = "女";
                    break;
                default:
                    sexText = "男女不限";
            }

            sexView.setText(sexText);
        }


        TextView markView = (TextView) this._$_findCachedViewById(R.id.tvMark);
        if (markView != null) {

            if (orderInfo == null) {
                Intrinsics.throwNpe();
            }

            markView.setText((CharSequence) orderInfo.remark);
        }
    }

    @Override
    public void setView() {

        // Runs after the layout is inflated, so an order passed in earlier through setOrderInfo is
        // drawn now.
        refreshView();
    }

    public void setListener() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }


        ((GradientButton) this._$_findCachedViewById(R.id.btnStartRank)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            // The steps run in a fixed order: post the event, then queue the user, then dismiss.
            // dismissAllowingStateLoss does not throw if the fragment state was already saved.
            public final void onClick(View it) {
                EventBus.post((Object) (new RoomEvent.ShowRankChairDialogEvent(-1)));

                // Each lookup is checked for null, so a missing service or manager fails right
                // here with IllegalStateException instead of further down.
                Object service = ServiceLocator.get(IRoomService.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
                IRoomService manager = (IRoomService) service;
                IRoomBasicMgr roomBasicMgr = manager.getRoomBasicMgr();
                Intrinsics.checkExpressionValueIsNotNull((Object) roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
                IChairCtrl chairCtrl = roomBasicMgr.getChairCtrl();

                service = ServiceLocator.get(IUserService.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
                IUserService userService = (IUserService) service;

                IUserSession session = userService.getUserSession();
                Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
                IMasterProfile masterProfile = session.getMasterProfile();
                Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");

                chairCtrl.optChairQueue(true, masterProfile.getId());

                dismissAllowingStateLoss();
            }
        }));
    }

    /**
     * Adds the fragment only if it is not already added, so repeated calls do not stack copies.
     * commitAllowingStateLoss lets the show go ahead after state save, and an
     * IllegalStateException is logged instead of thrown to the caller.
     */
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");

        try {
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
                transaction.add((Fragment) this, tag);
                transaction.commitAllowingStateLoss();
            }


        } catch (IllegalStateException e) {
            LogUtil.error("RoomOrderSkillListDialog", "show menuDialogFragment error", e);
        }

    }

    /**
     * Centering is done here because the dialog's window exists by onStart.
     */
    public void onStart() {
        super.onStart();
        this.centerWindow();
    }

    /**
     * The transparent window background leaves only the
     * layout's own background. Any exception here is printed and ignored.
     */
    private final void centerWindow() {
        try {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Dialog it = dialog;
                Window window = it.getWindow();
                if (window != null) {
                    Window target = window;
                    WindowManager.LayoutParams layoutParams = target.getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    target.setAttributes(layoutParams);
                    target.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.TRANSPARENT)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or else searches the root view and caches the result. While
     * there is no root view, before onCreateView or after onDestroyView, it returns null and
     * caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            View it = found;
            this._$_findViewCache.put(id, it);
            view = found;
        }

        return view;
    }
}
