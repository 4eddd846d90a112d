/*
 * Posts a RoomEvent.ToChangeRoomPageTab event carrying 0 to CoreEventBus on every click, using one
 * shared instance that holds no state.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand;

import android.view.View;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.CoreEventBus;

final class ChangeRoomListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        CoreEventBus.post(new RoomEvent.ToChangeRoomPageTab(0));
    }

    public static final ChangeRoomListener INSTANCE = new ChangeRoomListener();

    ChangeRoomListener() {
    }
}
