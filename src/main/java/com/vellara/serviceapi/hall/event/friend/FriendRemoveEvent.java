/*
 * Carries a friend id as a primitive long, so it can never be null.
 */
package com.vellara.serviceapi.hall.event.friend;

/**
 * A friend was removed (push 101030).
 */
public class FriendRemoveEvent {
    private final long friendId;

    public FriendRemoveEvent(long friendId) {
        this.friendId = friendId;
    }

    public long getFriendId() {
        return friendId;
    }
}
