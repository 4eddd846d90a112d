package com.vellara.app.room;

/** Log tags of the room's screens. */
public final class RoomTags {
    public static final String TAG = "Room";

    private RoomTags() {
    }
}
