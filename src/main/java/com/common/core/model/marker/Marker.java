package com.common.core.model.marker;

/**
 * Marker marker interface
 */
public interface Marker {
}
