/*
 * Gives the wall-clock time in milliseconds since the epoch under three names, each a direct call
 * to System.currentTimeMillis.
 */
package com.dalvenix.core.time.clock;

/** The wall clock in milliseconds. */
public final class SystemClock2 {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
