/*
 * Holds anchor room constants: a route path for the closed-room activity and an end-live result
 * key.
 */
package com.garradex.miya.service.anchorroom;

public final class AnchorRoomConstants {
    public static final String ACTIVITY_ANCHOR_ROOM_CLOSED = "/anchorRoom/closedActivity";
    public static final String ANCHOR_ROOM_END_LIVE_RES = "end_live_res";
    public static final AnchorRoomConstants INSTANCE = new AnchorRoomConstants();

    private AnchorRoomConstants() {
    }
}
