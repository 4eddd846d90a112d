package com.fenlario.module.hallpage.hallapi.api.event.room;

import room.proto.QuickEnterProto;

/**
 * The room the hall's quick entry picked, or null when it found none.
 */
public class QuickEnterRoomEvent {
    private final QuickEnterProto.RoomInfo room;

    public QuickEnterRoomEvent(QuickEnterProto.RoomInfo room) {
        this.room = room;
    }

    public QuickEnterProto.RoomInfo getRoom() {
        return room;
    }
}
