/*
 * Wraps one TopLineData, a different type from the TopLineInfo that TopLineCallbackEvent carries.
 */
package com.vellara.serviceapi.hall.event.broadcast;

import app.proto.ChairMessages;

public class TopLineEvent {
    private final ChairMessages.TopLineData topLine;

    public TopLineEvent(ChairMessages.TopLineData topLine) {
        this.topLine = topLine;
    }

    public ChairMessages.TopLineData getTopLine() {
        return topLine;
    }
}
