package com.vellara.serviceapi.hall.event.broadcast;

/**
 * The room of a broadcast, to enter from an activity.
 */
public class ActivityRoomEvent {
    private final long roomId;

    public ActivityRoomEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
