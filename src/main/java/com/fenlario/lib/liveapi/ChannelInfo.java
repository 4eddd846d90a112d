/*
 * Describes the channel to join and the local user's role in it.
 */
package com.fenlario.lib.liveapi;

public interface ChannelInfo {
    String channelId();

    long uid();

    boolean isBroadcaster();

    int sdkType();

    String dynamicKey();

    String permissionKey();

    int roomType();
}
