/*
 * Adds a newly created room to the view when a successful CreateNewRoomRsp arrives on the main
 * thread.
 */
package com.vellara.app.room.activitys.roomlist;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomListPresenter extends BasePresenter<RoomListView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddRoomRsp(RoomEvent.CreateNewRoomRsp rsp) {
        // Failed responses and a detached view are ignored; the added room is the response's
        // roomInfoExt.
        if (rsp.isSuccess()) {
            RoomListView view = getView();
            if (view != null) {
                ChairMessages.RoomInfo roomInfoExt = rsp.getResponse().roomInfoExt;
                view.addRoom(roomInfoExt);
            }

        }

    }
}
