/*
 * Closes the room-name screen when a room-name success event arrives on the main thread.
 */
package com.vellara.app.room.setting.setroomname;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetRoomNamePresenter extends MvpPresenter<SetRoomNameView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(RoomEvent.setRoomNameSuccessEvent event) {
        // The view may already be detached, so a null view skips the close.
        if (getView() != null) {
            getView().close();
        }
    }

}
