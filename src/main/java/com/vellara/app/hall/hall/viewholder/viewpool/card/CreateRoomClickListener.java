/*
 * A stateless singleton click handler that looks up the room-entry navigator from the service
 * locator at click time and enters the user's own room.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.view.View;

import com.dalvenix.core.service.ServiceLocator;
import com.vellara.app.room.entry.RoomEntryNavigator;

final class CreateRoomClickListener implements View.OnClickListener {
    public static final CreateRoomClickListener INSTANCE = new CreateRoomClickListener();

    @Override
    public final void onClick(View it) {
        ServiceLocator.get(RoomEntryNavigator.class).enterMyRoom();;
    }
}
