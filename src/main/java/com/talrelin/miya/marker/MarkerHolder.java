/*
 * Empty holder class with an empty nested Marker class; neither has fields or methods.
 */
package com.talrelin.miya.marker;

public final class MarkerHolder {
    public static final class Marker {
    }
}
