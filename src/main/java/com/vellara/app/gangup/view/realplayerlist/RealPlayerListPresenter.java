package com.vellara.app.gangup.view.realplayerlist;

import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The off-mic player list's presenter: asks the server for the room's real players and has the
 * list redrawn whenever they come, enter or leave; a change of chairs asks for the list again.
 */
public final class RealPlayerListPresenter extends BasePresenter<RealPlayerListMvpView> {

    @Override
    public void onCreate() {
        super.onCreate();
        requestRealPlayerList();
    }

    public void requestRealPlayerList() {
        SC.get(IRoomService.class).getRoomBasicMgr().getUserListCtrl().getRealPlayerList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealPlayers(RoomEvent.GetRealPlayerListSuccess event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEnter(RoomEvent.OnPlayerEnter event) {
        refresh();
    }

    /** Someone sat down or stood up: the server's list says who is off the mic now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairPlayer(RoomEvent.ChairPlayerChange event) {
        requestRealPlayerList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUsers(RoomEvent.UpdateRoomUserEvent event) {
        refresh();
    }

    private void refresh() {
        RealPlayerListMvpView view = getView();
        if (view != null) {
            view.refreshPlayers();
        }
    }
}
