/*
 * Handles room events from the event bus, each delivered on the main thread. Switching to page
 * index 2 clears the list and requests page 1 with 50 players, and a player-list result is handed
 * to the view. A room-count broadcast updates the session total and the shown count, and on/off
 * status type 18 refreshes the adapter. Tapping a player posts an entry request carrying that
 * player's id.
 */
package com.vellara.app.room.user;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RoomUserPresenter extends RoomBaseView<RoomUserListView> {


    public void showPlayerCard(ChairMessages.ChairNickInfo scenePlayer) {
        CoreEventBus.post(new RoomEntryModels.EnterOptions(scenePlayer.id, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEventChangeRoomPage(RoomEvent.ChangeRoomPage event) {
        if (event != null && getView() != null) {
            // Only index 2 triggers a reload; other page changes are ignored.
            if (event.getCurIndex() == 2) {
                getView().resetList();
                updateUserList(1, 50);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastRoomNum(ChairMessages.RoomNumMessage message) {
        // The session total is written before the view check, so it is updated even when no view
        // is attached.
        ServiceLocator.getService(IRoomService.class).getRoomSession().getUserListInfo().setTotal_num(message.num);
        if (message != null && getView() != null) {
            getView().showOnlineNum(message.num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnOffStatus(RoomEvent.RoomOnOffStatusEvent event) {
        if (getView() != null && 18 == event.getType()) {
            getView().notifyAdapterChanged();
        }
    }

    public void updateUserList(int pageIndex, int pageSize) {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getUserListCtrl().updatePlayerList(pageIndex, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayerListSuccess(RoomEvent.GetPlayerListSuccess event) {
        if (event != null && getView() != null) {
            getView().showPlayerList(event.getmScenePlayers());
        }
    }
}
