/*
 * Carries an id array, stored and returned as passed, not copied.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class BroadcastRemovedEvent {
    private final String[] ids;

    public BroadcastRemovedEvent(String[] ids) {
        this.ids = ids;
    }

    public String[] getIds() {
        return ids;
    }
}
