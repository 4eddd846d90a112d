/*
 * Shared click handler that posts RoomEvent.ToChangeRoomPageTab(0) on CoreEventBus, so subscribers
 * to that event receive tab index 0.
 */
package com.vellara.app.room.home.gifttips;

import android.view.View;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.CoreEventBus;

final class ChangeTabClickListener implements View.OnClickListener {
    public static final ChangeTabClickListener instance = new ChangeTabClickListener();

    @Override
    public final void onClick(View it) {
        CoreEventBus.post((Object)(new RoomEvent.ToChangeRoomPageTab(0)));
    }
}
