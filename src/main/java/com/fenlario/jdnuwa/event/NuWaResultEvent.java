package com.fenlario.jdnuwa.event;

/**
 * The end of a NuWa login, successful or not.
 */
public class NuWaResultEvent {
    private final boolean success;

    public NuWaResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
