package com.vellara.serviceapi.hall.event.broadcast;

/**
 * The room of a broadcast, to enter from a fragment.
 */
public class FragmentRoomEvent {
    private final long roomId;

    public FragmentRoomEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
