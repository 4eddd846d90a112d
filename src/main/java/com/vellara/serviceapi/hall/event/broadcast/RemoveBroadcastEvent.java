/*
 * Same shape as FriendRemoveEvent in this package: a String array kept by reference, not copied.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class RemoveBroadcastEvent {
    private final String[] recordIds;

    public RemoveBroadcastEvent(String[] recordIds) {
        this.recordIds = recordIds;
    }

    public String[] getRecordIds() {
        return recordIds;
    }
}
