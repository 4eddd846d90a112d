/*
 * Wraps one TopLineResult; HallEvent.TopLineInfoFailedEvent extends it and builds the result it
 * passes up.
 */
package com.vellara.serviceapi.hall.event.broadcast;

import app.proto.ChairMessages;

public class TopLineFailEvent {
    private final ChairMessages.TopLineResult message;

    public TopLineFailEvent(ChairMessages.TopLineResult message) {
        this.message = message;
    }

    public ChairMessages.TopLineResult getMessage() {
        return message;
    }
}
