/*
 * Base ChannelInfo with defaults: audience role, uid 0, null type and dynamic key, empty
 * permission key and room type 2. Subclasses supply channelId and sdkType.
 */
package com.fenlario.lib.liveapi;

public abstract class AbstractChannelInfo implements ChannelInfo {
    @Override
    public boolean isBroadcaster() {
        return false;
    }

    @Override
    public long uid() {
        return 0;
    }

    public String type() {
        return null;
    }

    @Override
    public String dynamicKey() {
        return null;
    }

    @Override
    public String permissionKey() {
        return "";
    }

    @Override
    public int roomType() {
        return 2;
    }
}
