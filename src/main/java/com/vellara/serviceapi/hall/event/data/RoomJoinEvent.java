/*
 * Pairs a public int type with a GiftRecordRes; friend.RoomJoinEvent shares the simple name but
 * also carries a result code and a record list.
 */
package com.vellara.serviceapi.hall.event.data;

import app.proto.ChairMessages;

/**
 * The latest record of a player (type 5).
 */
public class RoomJoinEvent {
    public final int type;
    private final ChairMessages.GiftRecordRes data;

    public RoomJoinEvent(int type, ChairMessages.GiftRecordRes data) {
        this.type = type;
        this.data = data;
    }

    public ChairMessages.GiftRecordRes getData() {
        return data;
    }
}
