package com.vellara.app.gift.service.event;

/** Whether a black-gold track is on screen; when one ends the next queued one may show. */
public class BlackGoldAnimRunningEvent {
    private final boolean running;

    public BlackGoldAnimRunningEvent(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
