/*
 * Stores two ints as given; HallEvent.UserSpeakFlagResultEvent passes its code as duration and its
 * result as interval.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class SpeakJumpEvent {
    private final int duration;
    private final int interval;

    public SpeakJumpEvent(int duration, int interval) {
        this.duration = duration;
        this.interval = interval;
    }

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }
}
