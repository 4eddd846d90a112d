/*
 * Shared click handler for the invite button. Each click posts a new room-share-dialog event
 * through the event center, and a subscriber opens the dialog.
 */
package com.vellara.app.gangup.view.realplayerlist;

import android.view.View;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.EventCenter;

/**
 * 分享
 */
final class InviteClickListener implements View.OnClickListener {
    public static final InviteClickListener INSTANCE = new InviteClickListener();

    @Override
    public final void onClick(View v) {
        RoomEvent.ShowRoomShareDialog showRoomShareDialog = new RoomEvent.ShowRoomShareDialog();
        EventCenter.post(showRoomShareDialog);
    }
}
