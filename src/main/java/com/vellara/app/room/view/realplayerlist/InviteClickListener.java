/*
 * Stateless click handler, shared through the one INSTANCE built in the static block, that posts a
 * RoomEvent.ShowRoomShareDialog on the core event bus; RealPlayerListView attaches it to its
 * invite button.
 */
package com.vellara.app.room.view.realplayerlist;

import android.view.View;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.CoreEventBus;

final class InviteClickListener implements View.OnClickListener {
    public static final InviteClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        CoreEventBus.post(new RoomEvent.ShowRoomShareDialog());
    }

    static {
        InviteClickListener listener = new InviteClickListener();
        INSTANCE = listener;
    }
}
