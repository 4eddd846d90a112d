/*
 * Marker interface for room plugins that declares no methods.
 */
package com.garradex.miya.service.room.plugin;

public interface IRoomPlugin {
}
