package com.vellara.app.room.home.operation;

import android.app.Activity;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ITipsCtrl;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.MasterInfo;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.dialog.RoomInputDialog;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.result.ActivityHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.ChairMessages;
import proto.nano.CommentProtos;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Presenter of the room's bottom bar. The room pattern's chair state decides which mic and rank
 * icons show; taps go to the chair controller, the input dialog and the gift panel.
 */
public class RoomOperationViewPresenter extends RoomBaseView<RoomOperationContract> {

    @Override
    protected void enterRoomSuccess() {
        refreshChairState();
        if (getView() != null) {
            getView().refreshBottomIcons();
            getView().updateBroadCastButton();
        }
        // The first-charge state (the gift panel's label) and today's first-recharge tips.
        ITipsCtrl tipsCtrl = tipsCtrl();
        tipsCtrl.getIsFirstCharge(true);
        tipsCtrl.getTodayFirstRechargeTips();
    }

    private static ITipsCtrl tipsCtrl() {
        return ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTipsCtrl();
    }

    /** Today's tips came: a user the session says to show the first-recharge gift sees its dialog, once a day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstChargeTip(ChairMessages.FirstChargeTipRsp rsp) {
        if (getView() != null && ServiceLocator2.get(IUserService.class).getUserSession().isShowFirstRechargeGift()) {
            getView().showFirstRechargeDialog();
            tipsCtrl().updataFirstChargeTipsWindow();
        }
    }

    private void refreshChairState() {
        if (mRoomViewPatternStrategy != null) {
            mRoomViewPatternStrategy.updateChairState(this);
        }
    }

    /** An emotion was sent from the emoji panel: the panel closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEmojiDialog(RoomEvent.CancelEmojiDialogEvent event) {
        if (getView() != null) {
            getView().dismissEmojiPanel();
        }
    }

    /** The user picked a talk tab: the bar follows it (房间 the chat bar, 广播 the broadcast bar). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenTabEvent(RoomEvent.RoomScreenTabEvent event) {
        if (getView() != null) {
            getView().switchTalkTab(event.tab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterChairChange(RoomEvent.OnMasterChairChangeEvent event) {
        refreshChairState();
        if (getView() != null) {
            getView().updateBroadCastButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakOnOffSuccess(RoomEvent.ChairSpeakOnOffSuccess event) {
        refreshChairState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueChange(RoomEvent.QuerryChairQueueSuccess event) {
        refreshChairState();
    }

    private MasterInfo masterInfo() {
        return ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo();
    }

    public boolean isMasterBanSpeak() {
        return masterInfo().isBanSpeak();
    }

    public boolean isMasterSpeakOn() {
        return masterInfo().isSpeakOnOff();
    }

    public int getSelfRankIndex() {
        return masterInfo().getSelfRankIndex();
    }

    /**
     * Off the chairs, a user reaches the mic only through the queue in rank mode.
     */
    public boolean isNeedRankChair() {
        return isRoomChairRankMode() || isOnlyRank();
    }

    public boolean isMicBanned() {
        return isMasterBanSpeak();
    }

    public boolean isMicOpen() {
        return isMasterSpeakOn();
    }

    public void onMicClick() {
        if (isOnChair() && !isMasterBanSpeak()) {
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getChairCtrl()
                    .setChairSpeakOnOff(!isMasterSpeakOn());
        }
    }

    public void setMicPlaceHolderVisibility(int visibility) {
        if (getView() != null) {
            getView().setMicPlaceHolderVisibility(visibility);
        }
    }

    public void setMikeIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setMikeIconVisibility(visibility);
        }
    }

    public void setEmojiVisibility2(boolean visible) {
        if (getView() != null) {
            getView().setEmojiVisibility(visible);
        }
    }

    public void setMikeIconBg(boolean micOpen) {
        if (getView() != null) {
            getView().setMikeIconBg(micOpen);
        }
    }

    public void setOperationIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setOperationIconVisibility(visibility);
        }
    }

    public void setRankTextVisibility(int visibility) {
        if (getView() != null) {
            getView().setRankTextVisibility(visibility);
        }
    }

    public void setOperationText(String text) {
        if (getView() != null) {
            getView().setOperationText(text);
        }
    }

    /**
     * Opens the input for the talk tab the bar shows: 0 public chat, 1 broadcast.
     */
    public void selectTalkTab(int tab) {
        mRoomSession.setTalkScreenTab(tab);
        if (getView() != null) {
            getView().switchTalkTab(tab);
        }
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            RoomInputDialog.launcher.show(activity);
        }
    }

    public void setTalkEnabled(boolean enabled) {
        if (getView() != null) {
            getView().setTalkBarVisible(enabled);
        }
    }

    public boolean canShowBroadcastTab() {
        return isOnChair();
    }

    public boolean canSendHeadLine() {
        return isOnChair();
    }

    public void onEmojiClick(Activity activity) {
        EventBus.post(new ActivityHolder.ActivityRef(activity));
    }

    public void onGiftClick() {
        EventBus.post(new RoomEntryModels.EnterTarget());
    }

    /**
     * Opens the private messages over the room.
     */
    public void onMessageClick() {
        EventBus.post(new com.vellara.app.room.result.ResultOk());
    }

    /**
     * The dispatch order of an order room; rooms of other patterns have none.
     */
    public void loadOrderInfo(Function1<CommentProtos.OrderInfo, Unit> callback) {
        callback.invoke(null);
    }

    public boolean isChatUnreadExcluded() {
        return false;
    }

    public int getChatUnreadCount() {
        return 0;
    }

    public int getOtherUnreadCount() {
        return 0;
    }
}
