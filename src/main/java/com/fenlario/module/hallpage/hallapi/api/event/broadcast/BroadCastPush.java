package com.fenlario.module.hallpage.hallapi.api.event.broadcast;

import proto.hall.msg.BroadcastData;

/** A make-friends broadcast pushed while the hall shows (HallEvents.BroadcastPushEvent, as the broadcast card factories take it). */
public class BroadCastPush {
    private final BroadcastData friend;

    public BroadCastPush(BroadcastData friend) {
        this.friend = friend;
    }

    public BroadcastData getFriend() {
        return friend;
    }
}
