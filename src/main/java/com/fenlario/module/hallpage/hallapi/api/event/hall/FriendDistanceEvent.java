package com.fenlario.module.hallpage.hallapi.api.event.hall;

import proto.hall.HallBeans;

/**
 * A friend distance answer; the response is null when the call failed.
 */
public class FriendDistanceEvent {
    private boolean success;
    private HallBeans.FriendDistanceResponse response;

    public FriendDistanceEvent(boolean success, HallBeans.FriendDistanceResponse response) {
        this.success = success;
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public HallBeans.FriendDistanceResponse getResponse() {
        return response;
    }
}
