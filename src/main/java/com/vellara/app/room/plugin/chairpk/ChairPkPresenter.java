/*
 * Presenter behind ChairPkChooseDialog. It supplies the room's chair list, passes a start request
 * to the room module's chair PK manager, and turns bus events into view calls on the main thread.
 * A start success dismisses the dialog. A player change refreshes with pruning, and a chair move
 * refreshes without it. Each handler does nothing when no view is attached.
 */
package com.vellara.app.room.plugin.chairpk;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;

import com.vellara.app.room.RoomSeatsCallback;
import com.vellara.app.room.service.IRoomModuleService;

import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChairPkPresenter extends BasePresenter<ChairPkView> {

    public final List<ChairBean> loadChairBeans() {
        IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
        return roomSession.getChairsInfo().getChairBeansOnly();
    }

    public final void startChairPk(String punish, int pkTime, List<Long> list) {
        RoomSeatsCallback chairPkMgr = SC.get(IRoomModuleService.class).getChairPkMgr();
        // updateSeats takes the arguments in a different order than this method: user ids first,
        // then duration, then punishment.
        chairPkMgr.updateSeats(list, pkTime, punish);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStartChairPkSuccessEvent(ChairPkEvents.StartChairPkSuccessEvent startChairPkSuccessEvent) {
        ChairPkView view = this.getView();
        if (view != null) {
            view.dismissView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChairPlayerChange(RoomEvent.ChairPlayerChange chairPlayerChange) {
        ChairPkView view = this.getView();
        if (view != null) {
            view.refreshChairs(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChairMoveChange(RoomEvent.ChairMoveChange chairMoveChange) {
        ChairPkView view = this.getView();
        if (view != null) {
            view.refreshChairs(true);
        }
    }
}
