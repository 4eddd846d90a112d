package com.vellara.app.room.event.list;

/**
 * Events of the room's player lists.
 */
public final class RoomListEvent {
    /** Asks for the list of all the room's players (the off-mic count's tap). */
    public static final class ShowAllPlayers {
    }
}
