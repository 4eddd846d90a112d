package com.dalvenix.core.connect;

/**
 * Hears the long link's state changes.
 */
public interface StatusWatcher {

    void onStatusChanged(boolean connected, int state);
}
