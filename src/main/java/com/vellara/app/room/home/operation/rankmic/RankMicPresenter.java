/*
 * Reacts to room chair-queue events posted on the event bus and forwards them to the attached
 * view, cast to RankMicView. It also wraps IRoomService chair-control calls for joining, leaving
 * and clearing the queue. Queue data is read fresh from the room session's ChairsInfo on each call
 * and is never cached here. Most handlers do nothing when no view is attached, but the jump-queue
 * toasts and the toast in optChairQueueSuccess are shown either way.
 */
package com.vellara.app.room.home.operation.rankmic;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.ChairMessages.ChairNickInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each getView() result is cast to RankMicView, so any attached view must implement it or the cast
 * throws.
 */
public class RankMicPresenter<T> extends RoomBaseView<T> {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankChairQueueChangeEvent(RoomEvent.RankChairQueueStatusUpdate rankChairQueueStatusUpdate) {
        if (getView() != null) {
            // The queue is reloaded and shown first. Admins then get onSitSuccess, while everyone
            // else only has loading hidden; the return keeps both from running.
            List rankChairsQueue = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getRankChairsQueue();
            RankMicView rankMicView = (RankMicView) getView();
            rankMicView.showSeats(rankChairsQueue);
            if (isMeAdmin()) {
                RankMicView rankMicView2 = (RankMicView) getView();
                rankMicView2.onSitSuccess();
                return;
            }
            RankMicView rankMicView3 = (RankMicView) getView();
            rankMicView3.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void banChairQuueStatus(RoomEvent.OnSetBanQueueSuccess onSetBanQueueSuccess) {
        if (getView() != null) {
            RankMicView rankMicView = (RankMicView) getView();
            // Loading is shown and hidden within the same call, so no loading state outlasts this
            // handler.
            rankMicView.showLoading();
            RankMicView rankMicView2 = (RankMicView) getView();
            rankMicView2.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearChairQuue(RoomEvent.OnClearChairQueueSuccess onClearChairQueueSuccess) {
        if (getView() != null) {
            List rankChairsQueue = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getRankChairsQueue();
            RankMicView rankMicView = (RankMicView) getView();
            rankMicView.showSeats(rankChairsQueue);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optChairQuueSuccess(RoomEvent.OptChairQueueSuccess optChairQueueSuccess) {
        // Shows a fixed toast only when the event reports isHoldOther, whether or not a view is
        // attached.
        if (optChairQueueSuccess.isHoldOther()) {
            ToastUtil.show("操作成功");
        }
        if (getView() != null) {
            if (isMeAdmin()) {
                RankMicView rankMicView = (RankMicView) getView();
                rankMicView.onSitSuccess();
                return;
            }
            RankMicView rankMicView2 = (RankMicView) getView();
            rankMicView2.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(RoomEvent.AdminChange adminChange) {
        if (getView() != null) {
            RankMicView rankMicView = (RankMicView) getView();
            // A change of admin reports the sit attempt as failed, then shows the error state.
            rankMicView.onSitFailure();
            RankMicView rankMicView2 = (RankMicView) getView();
            rankMicView2.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowRankButton(RoomEvent.ShowRankButtonEvent showRankButtonEvent) {
        if (getView() != null) {
            RankMicView rankMicView = (RankMicView) getView();
            rankMicView.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackSuccess(RoomEvent.JumpChairQueueSuccess jumpChairQueueSuccess) {
        ToastUtil.show("操作成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackFail(RoomEvent.JumpChairQueueFail jumpChairQueueFail) {
        ToastUtil.show(jumpChairQueueFail.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftView(RoomEntryModels.EnterTarget enterTarget) {
        if (getView() != null) {
            RankMicView rankMicView = (RankMicView) getView();
            rankMicView.dismissView();
        }
    }

    public boolean isApplying() {
        // Linear scan comparing each queued userId with getMyUserId(); an empty queue gives false.
        for (ChairNickInfo chairPlayer : getRankQueue()) {
            if (chairPlayer.userId == getMyUserId()) {
                return true;
            }
        }
        return false;
    }

    public void cancelChairQueue(long userId) {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getChairCtrl().optChairQueue(false, userId);
    }

    public void applyChairQueue(boolean apply, long userId) {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getChairCtrl().optChairQueue(apply, userId);
    }

    public void setCpAttend(boolean attend, long userId) {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getChairCtrl().cpAttend(attend, userId);
    }

    public List<ChairNickInfo> getRankQueue() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        return ((IRoomService) roomService).getRoomSession().getChairsInfo().getRankChairsQueue();
    }

    public void clearRankQueue() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getChairCtrl().clearChairQueue();
    }

    public void leaveChairQueue(long userId) {
        cancelChairQueue(userId);
    }

    @Override
    public void showUserProfile(long userId) {
        // Opens the profile by posting EnterOptions with the user id and true, instead of calling
        // the view.
        EventBus.post(new RoomEntryModels.EnterOptions(userId, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveChairEvent(RoomEvent.LeaveChairSuccess leaveChairSuccess) {
        if (getView() != null) {
            RankMicView rankMicView = (RankMicView) getView();
            rankMicView.hideLoading();
        }
    }
}
