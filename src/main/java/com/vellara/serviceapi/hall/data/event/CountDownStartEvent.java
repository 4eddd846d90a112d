package com.vellara.serviceapi.hall.data.event;

/**
 * A tick of AppCountDownTimer: the seconds left.
 */
public class CountDownStartEvent {
    private final long seconds;

    public CountDownStartEvent(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return seconds;
    }
}
