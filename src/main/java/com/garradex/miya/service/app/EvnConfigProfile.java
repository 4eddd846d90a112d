/*
 * Holds a version code and per-channel settings; ChannelInfo is a non-static inner class.
 */
package com.garradex.miya.service.app;

import java.util.List;

public class EvnConfigProfile {
    public int versionCode;
    public List<ChannelInfo> channelList;

    public class ChannelInfo {
        public String channelName;
        public int evn;
        public boolean auditing;
    }
}
