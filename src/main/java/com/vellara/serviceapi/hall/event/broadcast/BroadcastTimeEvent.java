/*
 * Carries one long, stored as given; the class fixes no unit.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class BroadcastTimeEvent {
    private final long time;

    public BroadcastTimeEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
