package com.dalvenix.core.connect.service;

/**
 * The long link's state as the rest of the app reads it.
 */
public interface IConnectService {

    boolean isLongLinkConnected();

    NetworkQuality getNetworkQuality();

    /**
     * From the last heartbeat round trip: 0 unknown, 1 good (under 300 ms), 2 fair (under 1 s),
     * 3 poor.
     */
    class NetworkQuality {
        public final int level;

        public NetworkQuality(int level) {
            this.level = level;
        }
    }
}
