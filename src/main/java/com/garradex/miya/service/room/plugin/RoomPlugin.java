/*
 * Empty final implementation of IRoomPlugin, with no state or behavior.
 */
package com.garradex.miya.service.room.plugin;

public final class RoomPlugin implements IRoomPlugin {
    public RoomPlugin() {
    }
}
