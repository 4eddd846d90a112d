/*
 * Wraps a broadcast list bean, exposing it as a public field, a getter and its headline;
 * HallEvent.BroadcastListEvent extends it.
 */
package com.vellara.serviceapi.hall.event.broadcast;

import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;

import app.proto.ChairMessages;

/**
 * A list of make-friend broadcasts, requested or pushed.
 */
public class BroadcastListEvent {
    public final GetBroadcastListBean data;

    public BroadcastListEvent(GetBroadcastListBean data) {
        this.data = data;
    }

    public GetBroadcastListBean getBroadcastListBean() {
        return data;
    }

    /**
     * Delegates to the bean on each call; a null data throws NullPointerException here.
     */
    public ChairMessages.TopLineInfo getHeadLine() {
        return data.getHeadLine();
    }
}
