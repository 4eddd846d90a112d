/*
 * Carries one pushed navigation message to subscribers; the message is kept exactly as given, with
 * no null check.
 */
package com.fenlario.module.hallpage.hallapi.api.event.hall;

import proto.hall.HallBeans;

/**
 * A pushed navigation update for the hall.
 */
public class PushHallEvent {
    private HallBeans.PushNavMessage message;

    public PushHallEvent(HallBeans.PushNavMessage message) {
        this.message = message;
    }

    public HallBeans.PushNavMessage getMessage() {
        return message;
    }
}
