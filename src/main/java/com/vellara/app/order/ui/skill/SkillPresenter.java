/*
 * Passes the skill screen's actions to services found through ServiceLocator and passes EventBus
 * events back to the attached view. Request methods such as confirmOrder, fetchProfile or
 * followFriend return nothing. The @Subscribe handlers run on the main thread once the presenter
 * is registered. Each handler reads getView() and skips the view call when no view is attached, so
 * events that arrive after detach are dropped rather than failing. The presenter keeps no state of
 * its own; every call looks its service up again.
 */
package com.vellara.app.order.ui.skill;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import proto.nano.CommentProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillPresenter extends BasePresenter<OrderSkillsEventListener> {

    /**
     * Sets the order open with the flag true and the fixed type 2 on the order manager.
     */
    public final void confirmOrder(long orderNo) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        // Kotlin's Intrinsics check throws at once if the service lookup returned null, so a
        // missing OrderHost fails here and not at the cast below.
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        ((OrderHost) orderService).getOrderMgr().setOrderOpenWithType(orderNo, true, 2);
    }

    /**
     * The bill manager receives accId first and skillId second, the reverse of this method's
     * parameter order.
     */
    public final void updateBillSkill(long skillId, int accId) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        ((OrderHost) orderService).getBillMgr().updateBillSkill(accId, skillId);
    }

    public final void fetchProfile(long uid) {
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        // The profile is requested with the fixed value 3; nothing is returned here.
        userBasicMgr.getProfileManager().asyncGetProfile(3, uid);
    }

    public final void followFriend(long uid) {
        Object imService = ServiceLocator.get(IImService.class);
        Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
        IImBasicMgr iImBasicMgr = ((IImService) imService).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(iImBasicMgr, "SC.get(IImService::class.java).iImBasicMgr");
        // Sends a friendship change for uid with the fixed value 1; this call returns nothing.
        iImBasicMgr.getIFriendShipCtrl().modifyFriendShip(uid, 1);
    }

    /**
     * Returns the rule setting the setting manager holds for this skillId and level.
     */
    public final CommentProtos.SkillSettingItem getSkillSetting(int skillId, int level) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderService).getSettingMgr().getRuleSetting(skillId, level);
    }

    /**
     * MAIN delivery lets the view be touched directly; the null check covers a detached view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetBillPlayerSkillInfoEvent(OrderModels.PayloadWithRetries event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderSkillsEventListener view = getView();
        if (view != null) {
            view.onOrderEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetProfileRspEvent(EventProfile.GetProfileRsp event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A reply without a profile only shows a failure toast, and the view is not told.
        if (event.getUserProfile() == null) {
            ToastUtil.show("获取用户信息失败");
        } else {
            OrderSkillsEventListener view = getView();
            if (view != null) {
                view.onUserUpdate(event.getUserProfile());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFollowSuccess(ImEvent.FocusEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderSkillsEventListener view = getView();
        if (view != null) {
            view.onFocusEvent(event);
        }
    }

    /**
     * The order manager is asked to update the price of orderId with the fixed value 2 and the
     * given gameTypeId.
     */
    public final void changeOrderStatus(long orderId, int gameTypeId) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        ((OrderHost) orderService).getOrderMgr().updateOrderPrice(orderId, 2, gameTypeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderPlayerBack(OrderModels.ModelLevel orderPlayerCallback) {
        Intrinsics.checkParameterIsNotNull(orderPlayerCallback, "orderPlayerCallback");
        // Only replies that carry a model and have level 2 are handled; any other reply is ignored
        // without telling the view.
        if (orderPlayerCallback.getModel() != null && orderPlayerCallback.getLevel() == 2) {
            // A reply without a player goes to the view as an error saying the provider has closed
            // order taking for this skill.
            if (orderPlayerCallback.getModel().player == null) {
                OrderSkillsEventListener view = getView();
                if (view != null) {
                    view.onError("大神关闭了本技能的接单服务");
                }
            } else {
                // The message is re-parsed only when a view exists, so nothing is parsed for a
                // detached presenter.
                OrderSkillsEventListener view = getView();
                if (view != null) {
                    // The reply's player message, read as the listener takes it (the same fields and numbers).
                    CommentProtos.Player player = CommentProtos.Player.parseFrom(MessageNano.toByteArray(orderPlayerCallback.getModel().player));
                    Intrinsics.checkExpressionValueIsNotNull(player, "orderPlayerCallback.response.player");
                    view.onSkillEvent(player);
                }
            }
        }
    }

}
