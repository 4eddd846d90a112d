package com.vellara.bounty.service.api.event;

import app.proto.BountyProto;

/**
 * A bounty room on offer, for the hall to show.
 */
public class BountyRoomEvent {
    private final BountyProto.BountyRoomItem roomItem;

    public BountyRoomEvent(BountyProto.BountyRoomItem roomItem) {
        this.roomItem = roomItem;
    }

    public BountyProto.BountyRoomItem getRoomItem() {
        return roomItem;
    }
}
