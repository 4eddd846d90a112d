package com.dalvenix.core.connect.service.event;

/**
 * Posted when the long link goes up or down.
 */
public class ConnectStateEvent {
    private final boolean connected;
    private final int state;

    public ConnectStateEvent(boolean connected, int state) {
        this.connected = connected;
        this.state = state;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getState() {
        return state;
    }
}
