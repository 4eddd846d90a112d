/*
 * Presents the room home screen: it reacts to room entry and to event-bus events on the main
 * thread by updating a RoomHomeView, and passes a few user actions on to room services. On room
 * entry and on a room-setting-back event, it rebuilds the view-pattern strategy through
 * PatternFactory before the view refreshes, so the view reads the new strategy. Every view call
 * goes through getView() with a null check, so events that arrive while no view is attached are
 * dropped. Dispatch-order events are handled only in room pattern 80, and the first query result
 * after each entry is handled just once.
 */
package com.vellara.app.room.home;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.animation.PatternFactory;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.ChairMessages;
import proto.nano.CommentProtos;
import proto.messages.RoomProtos;

import java.util.Map;

public class RoomHomePresenter extends com.vellara.app.room.common.RoomBaseView<com.vellara.app.room.home.RoomHomeView> {
    // Re-armed on every room entry so the dispatch order requirement is only shown for the first query
    private boolean firstDispatchQuery = true;

    @java.lang.Override
    protected void enterRoomSuccess() {
        // The strategy is set first so that refreshRoomPattern below reads the pattern of the room
        // just entered.
        setRoomViewPatternStrategy(getRoomPattern());
        // The enter notification is posted only while a view is attached.
        if (getView() != null) {
            EventBus.post(new RoomProtos.RoomEnterNotify());
        }
        RoomHomeView view = getView();
        if (view != null) {
            view.refreshRoomPattern();
        }
        RoomHomeView homeView = getView();
        if (homeView != null) {
            homeView.onEnterRoomSuccess();
        }
        // This is reset last so that the next dispatch-order query result after this entry is
        // acted on by onQueryDispatchOrderCallBack.
        firstDispatchQuery = true;
    }

    @java.lang.Override
    public void onCreateView() {
        super.onCreateView();
        refreshOnOffState();
    }

    /**
     * Pushes the state of on/off switch 11 from the app session into the view; it is called from
     * onCreateView once the base class has run.
     */
    private final void refreshOnOffState() {
        RoomHomeView view = getView();
        if (view != null) {
            view.setOnOffStatus(isOnOffEnabled(11));
        }
    }

    private final boolean isOnOffEnabled(int type) {
        return SC.get(IAppService.class).getAppSession().getOnOffStatus(type);
    }

    /**
     * Hands the three containers to the room template service to build into;
     * destroyRoomTemplateView is the matching teardown on the same template.
     */
    public final void createRoomTemplateView(android.widget.FrameLayout backgroundContainer,
            android.widget.LinearLayout templateContainer,
            android.widget.FrameLayout foregroundContainer) {
        SC.get(IRoomService.class).getRoomTemplate()
                .onCreateTemplateView(backgroundContainer, templateContainer, foregroundContainer);
    }

    public final void destroyRoomTemplateView() {
        SC.get(IRoomService.class).getRoomTemplate().onDestroyTemplateView();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onRoomSettingBack(
            com.garradex.miya.service.room.basicmgr.RoomEvent.RoomSettingBack roomSettingBack) {
        // Rebuilds the strategy from the current room pattern before the view refreshes, as on
        // room entry.
        setRoomViewPatternStrategy(getRoomPattern());
        RoomHomeView view = getView();
        if (view != null) {
            view.refreshRoomPattern();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onMasterChairChange(
            com.garradex.miya.service.room.basicmgr.RoomEvent.OnMasterChairChangeEvent event) {
        RoomHomeView view = getView();
        if (view != null) {
            view.onMasterChairChanged();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void forcedOnMicDialogEvent(
            com.garradex.miya.service.room.basicmgr.RoomEvent.ForcedOnMicDialog forcedOnMic) {
        RoomHomeView view = getView();
        if (view != null) {
            view.showForcedOnMicDialog(forcedOnMic.getChairId(), forcedOnMic.getPlayerId());
        }
    }

    public final void refuseForcedOnMic(int chairId, long playerId) {
        IRoomBasicMgr roomBasicMgr = SC.get(IRoomService.class).getRoomBasicMgr();
        roomBasicMgr.getChairCtrl().refuseForcedOnMic(chairId, playerId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onNewRoomSettingBack(
            com.garradex.miya.service.room.basicmgr.RoomEvent.RoomNewSettingBack roomSettingBack) {
        // Only setting type 8 is handled; every other new-setting broadcast returns here.
        if (roomSettingBack.getBroadcastNewRoomSet().settingType != 8) {
            return;
        }
        // The view refreshes even when the background turns out to be unchanged below.
        RoomHomeView view = getView();
        if (view != null) {
            view.refreshRoomPattern();
        }
        IRoomSession mRoomSession = this.mRoomSession;
        RoomBaseInfo roomBaseInfo = mRoomSession.getRoomBaseInfo();
        long bgImageId = roomBaseInfo.getBgImageId();
        ChairMessages.RoomNewSettingEvent broadcastNewRoomSet = roomSettingBack.getBroadcastNewRoomSet();
        // Unchanged background: for example, a stored id of 5 and a broadcast id of 5 return here,
        // which skips the decorate update and the image-change event.
        if (broadcastNewRoomSet != null && bgImageId == broadcastNewRoomSet.bgImageId) {
            return;
        }
        // For example, broadcast id 7 replaces the decorate entry under key 1 with a list holding
        // only 7, sets the stored background id to 7 and posts OnRoomImageChange.
        ChairMessages.DecorateInfo decorateIdList = new ChairMessages.DecorateInfo();
        decorateIdList.decorateIds = new long[]{roomSettingBack.getBroadcastNewRoomSet().bgImageId};
        IRoomSession decorateSession = this.mRoomSession;
        RoomBaseInfo decorateBaseInfo = decorateSession.getRoomBaseInfo();
        Map usingDecorateListMap = decorateBaseInfo.getUsingDecorateListMap();
        usingDecorateListMap.put(1, decorateIdList);
        IRoomSession bgSession = this.mRoomSession;
        RoomBaseInfo bgBaseInfo = bgSession.getRoomBaseInfo();
        ChairMessages.RoomNewSettingEvent newRoomSetting = roomSettingBack.getBroadcastNewRoomSet();
        Long newBgImageId;
        if (newRoomSetting != null) {
            newBgImageId = newRoomSetting.bgImageId;
        } else {
            newBgImageId = null;
        }
        bgBaseInfo.setBgImageId(newBgImageId);
        // Posted after the session is updated, so listeners read the new background id.
        EventBus.post(new RoomEvent.OnRoomImageChange());
    }

    @java.lang.Override
    public void setRoomViewPatternStrategy(int pattern) {
        // Maps the pattern number to a strategy object and replaces the inherited
        // mRoomViewPatternStrategy with it.
        mRoomViewPatternStrategy = PatternFactory.getPattern(pattern);
    }

    /**
     * Reads on/off switch 1 from the app session on each call; nothing is cached here.
     */
    public final boolean isFeatureEnabled() {
        return SC.get(IAppService.class).getAppSession().getOnOffStatus(1);
    }

    /**
     * The egg is shown on an EnterMarker event and hidden on an EnterSnapshot event from the room
     * entry models.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void showEgg(
            com.vellara.app.room.entry.RoomEntryModels.EnterMarker marker) {
        RoomHomeView view = getView();
        if (view != null) {
            view.showEgg();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void hideEgg(
            com.vellara.app.room.entry.RoomEntryModels.EnterSnapshot marker) {
        LogUtil.i("hideEgg", "hideEgg");
        RoomHomeView view = getView();
        if (view != null) {
            view.hideEgg();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void optChairQuneSuccess(
            com.garradex.miya.service.room.basicmgr.RoomEvent.OptChairQueueSuccess optChairQueueSuccess) {
        // The toast shows only in rank-only mode, and only for an event that is a join and does
        // not hold another user.
        if (isOnlyRank() && !optChairQueueSuccess.isHoldOther() && optChairQueueSuccess.isJoin()) {
            ToastUtil.show("\u5df2\u52a0\u5165\u6392\u9ea6\uff0c\u7b49\u5f85\u7ba1\u7406\u5458\u62b1\u9ea6");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void optChairQuneFail(
            com.garradex.miya.service.room.basicmgr.RoomEvent.OptChairQueueFail queueFail) {
        // The failure message carried by the event is shown as it is.
        ToastUtil.show(queueFail.getMessage());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onChangeRewardRoom(
            com.garradex.miya.service.room.basicmgr.RoomEvent.JumpNextRewardRoomEvent event) {
        // Moving to the next reward room goes through the entry navigator with the room id from
        // the event.
        SC.get(RoomEntryNavigator.class).enterRoom(event.getRoomId());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onShowUserListInRoomDialogEvent(
            com.garradex.miya.service.room.basicmgr.RoomEvent.ShowRoomUserDialogEvent event) {
        RoomHomeView view = getView();
        if (view != null) {
            view.showUserListDialog(event.getChairId());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onQueryDispatchOrderCallBack(
            com.vellara.app.order.model.OrderModels.DetailHolder callBack) {
        // Acts only in room pattern 80, and only on the first result since the last room entry.
        if (getView() != null && getRoomPattern() == 80 && firstDispatchQuery) {
            // Cleared before the status is checked, so a no-order result also uses up the one-time
            // display.
            firstDispatchQuery = false;
            if (callBack.getOrder().status >= 0) {
                CommentProtos.DispatchOrder order = callBack.getOrder();
                if (order != null) {
                    CommentProtos.RequirementType typeSetting = SC.get(IOrderSvr.class)
                            .getSettingMgr().getRequirementType(order.requirementType);
                    // The type line is left out when the settings manager finds no requirement
                    // type for the order.
                    String typeText = typeSetting != null
                            ? BaseApp.getContext().getString(R.string.order_requirement_type, typeSetting.name) + "\n" : "";
                    StringBuilder builder = new StringBuilder().append(typeText);
                    int sex = order.sex;
                    // Sex values 1 and 2 each pick their own label and any other value picks a
                    // third; the text then ends with the remark line.
                    String requirement = builder.append(sex != 1
                            ? sex != 2
                            ? BaseApp.getContext().getString(R.string.order_requirement_sex, "\u7537\u5973\u4e0d\u9650")
                            : BaseApp.getContext().getString(R.string.order_requirement_sex, "\u5973")
                            : BaseApp.getContext().getString(R.string.order_requirement_sex, "\u7537")).append("\n")
                            .toString() + BaseApp.getContext().getString(R.string.order_requirement_remark, order.remark);
                    RoomHomeView view = getView();
                    if (view != null) {
                        view.showOrderRequirement(requirement);
                    }
                }
            } else {
                // A negative status means no order, so the view shows its no-order state instead
                // of requirement text.
                RoomHomeView view = getView();
                if (view != null) {
                    view.showNoOrder();
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onOrderDispatchTime(ChairMessages.OrderBillTime billTime) {
        // Unlike the query callback, this is not limited to the first event: in pattern 80, each
        // bill-time update replaces the requirement text with the event's content or, for a
        // negative status, shows the no-order state.
        if (getView() != null && getRoomPattern() == 80) {
            if (billTime.status >= 0) {
                RoomHomeView view = getView();
                if (view != null) {
                    view.showOrderRequirement(billTime.content);
                }
            } else {
                RoomHomeView view = getView();
                if (view != null) {
                    view.showNoOrder();
                }
            }
        }
    }
}
