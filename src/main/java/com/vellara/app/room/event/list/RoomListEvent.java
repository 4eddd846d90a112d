package com.vellara.app.room.event.list;

import com.garradex.miya.service.room.basicmgr.RoomEvent;

/**
 * Events of the room's player lists.
 */
public final class RoomListEvent {
    /** Asks for the list of all the room's players (the off-mic count's tap): the room's user list, for no seat. */
    public static final class ShowAllPlayers extends RoomEvent.ShowRoomUserDialogEvent {
        public ShowAllPlayers() {
            super(-1);
        }
    }
}
