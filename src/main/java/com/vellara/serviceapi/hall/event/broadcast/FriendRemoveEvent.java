/*
 * Carries record ids as a shared String array; friend.FriendRemoveEvent shares the name but holds
 * a long.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class FriendRemoveEvent {
    private final String[] recordIds;

    public FriendRemoveEvent(String[] recordIds) {
        this.recordIds = recordIds;
    }

    public String[] getRecordIds() {
        return recordIds;
    }
}
