package com.vellara.serviceapi.hall.api;

/**
 * Finds the room of a broadcast's player; the result is posted as HallEvent.
 */
public interface MakeFriendManager {
    void reqPlayerRoomId(long playerId, long roomId, long officialRoomId, String from);
}
