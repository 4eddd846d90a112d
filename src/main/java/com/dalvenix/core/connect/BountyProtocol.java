package com.dalvenix.core.connect;

/**
 * What carries the long link's packets (ConnectManager hands them to one such transmit).
 */
public abstract class BountyProtocol {

    public abstract boolean isConnected();

    public abstract int getState();

    public abstract int getMode();

    public abstract void send(Packet packet);

    public abstract void cancelSend(Packet packet);

    /** Starts the long link if it is not up; false when it cannot be started. */
    public abstract boolean checkAndStartService();

    public abstract void addStatusWatcher(StatusWatcher watcher);

    public abstract void removeStatusWatcher(StatusWatcher watcher);
}
