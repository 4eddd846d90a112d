/*
 * Shared click handler for the under-mic count label. Each click posts a show-all-players room
 * list event through the event center for a subscriber to handle.
 */
package com.vellara.app.gangup.view.realplayerlist;

import android.view.View;

import com.vellara.app.room.event.list.RoomListEvent;
import com.dalvenix.core.EventCenter;

/**
 * 麦下人数
 */
final class TotalAmountClickListener implements View.OnClickListener {
    public static final TotalAmountClickListener INSTANCE = new TotalAmountClickListener();

    @Override
    public final void onClick(View v) {
        EventCenter.post(new RoomListEvent.ShowAllPlayers());
    }
}
