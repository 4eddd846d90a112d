/*
 * Carries one int, stored as given with no range check.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class BroadcastFriendFailEvent {
    private final int type;

    public BroadcastFriendFailEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
