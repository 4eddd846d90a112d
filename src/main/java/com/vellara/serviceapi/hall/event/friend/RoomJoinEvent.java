package com.vellara.serviceapi.hall.event.friend;

import app.proto.ChairMessages;

/**
 * The gift records of the hall: type 3 received, type 4 sent, with the server result code.
 */
public class RoomJoinEvent {
    public final int type;
    public final int resultCode;
    private final ChairMessages.GiftRecordList roomId;
    private final ChairMessages.GiftRecordRes result;

    public RoomJoinEvent(int type, int resultCode, ChairMessages.GiftRecordList roomId, ChairMessages.GiftRecordRes result) {
        this.type = type;
        this.resultCode = resultCode;
        this.roomId = roomId;
        this.result = result;
    }

    public ChairMessages.GiftRecordList getRoomId() {
        return roomId;
    }

    public ChairMessages.GiftRecordRes getResult() {
        return result;
    }
}
