package com.dalvenix.core.connect.service.event;

/**
 * Posted on the main thread's subscribers when the long link goes up or down.
 */
public class LongConnectStateEvent {
    private final boolean connected;

    public LongConnectStateEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
