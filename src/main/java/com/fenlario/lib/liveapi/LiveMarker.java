package com.fenlario.lib.liveapi;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface LiveMarker {
}
