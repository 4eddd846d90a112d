package com.vellara.serviceapi.hall.event.friend;

/**
 * A tick of GiftCountdownTimer: the seconds left.
 */
public class CountDownJumpStartEvent {
    private final long seconds;

    public CountDownJumpStartEvent(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return seconds;
    }
}
