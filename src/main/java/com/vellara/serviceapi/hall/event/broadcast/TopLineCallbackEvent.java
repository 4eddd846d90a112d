/*
 * Wraps one TopLineInfo; HallEvent.BFHeadlineBaseEvent extends it, passing its
 * GetBFHeadlineBaseRes up as that value.
 */
package com.vellara.serviceapi.hall.event.broadcast;

import app.proto.ChairMessages;

public class TopLineCallbackEvent {
    private final ChairMessages.TopLineInfo headLine;

    public TopLineCallbackEvent(ChairMessages.TopLineInfo headLine) {
        this.headLine = headLine;
    }

    public ChairMessages.TopLineInfo getHeadLine() {
        return headLine;
    }
}
