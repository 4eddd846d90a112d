package com.dalvenix.core.connect.mars.remote;

/**
 * Receives what the server pushes over the long link.
 */
public interface MarsCallback {

    void onMessage(int cmdId, byte[] data);
}
