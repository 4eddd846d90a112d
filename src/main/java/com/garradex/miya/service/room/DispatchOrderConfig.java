/*
 * Keeps a wait time and a DispatchWindowConfRes response as plain mutable fields with getters and
 * setters; the no-argument constructor leaves the response null and the wait time 0, and the other
 * constructor sets only the response.
 */
package com.garradex.miya.service.room;

import app.proto.OrderProto;

public class DispatchOrderConfig {
    public int waitTime;

    OrderProto.DispatchWindowConfRes dispatchWindowConfRes;

    public DispatchOrderConfig() {

    }

    public DispatchOrderConfig(OrderProto.DispatchWindowConfRes dispatchWindowConfRes) {
        this.dispatchWindowConfRes = dispatchWindowConfRes;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public OrderProto.DispatchWindowConfRes getDispatchWindowConfRes() {
        return dispatchWindowConfRes;
    }

    public void setDispatchWindowConfRes(OrderProto.DispatchWindowConfRes dispatchWindowConfRes) {
        this.dispatchWindowConfRes = dispatchWindowConfRes;
    }
}
