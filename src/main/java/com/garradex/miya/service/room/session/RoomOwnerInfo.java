/*
 * Stores the room owner's user id, and isRoomOwner compares a given id against it; before any set,
 * only id 0 matches.
 */
package com.garradex.miya.service.room.session;

public class RoomOwnerInfo {
    private long mRoomOwnerId;

    public long getRoomOwnerId() {
        return mRoomOwnerId;
    }

    public void setRoomOwnerId(long roomOwnerId) {
        mRoomOwnerId = roomOwnerId;
    }

    public boolean isRoomOwner(long userId) {
        return userId == mRoomOwnerId;
    }
}
