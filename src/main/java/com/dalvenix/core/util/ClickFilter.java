/*
 * Keeps, per key, the elapsed-realtime of the last accepted click in one map. Every public check
 * funnels into isFastClick(key, interval), which either reports the click as too fast or records
 * its time. Overloads without a key share one private sentinel key, and those without an interval
 * use 500 ms. Entries stay until release clears them.
 */
package com.dalvenix.core.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated clicks: a click on the same key (a view, a screen, a name) within the interval
 * of the last accepted one is reported as too fast; otherwise it is accepted and its time kept.
 */
public class ClickFilter {
    private static final long DEFAULT_INTERVAL = 500;
    /**
     * A private sentinel, so keyless calls cannot collide with any caller's key, null included.
     */
    private static final Object NO_KEY = new Object();
    /**
     * Keys match by equals and hashCode, and each key stays referenced until release.
     */
    private final Map<Object, Long> lastTimes = new HashMap<>();

    public synchronized boolean isFastClick(Object key, long intervalMs) {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so setting
        // the clock cannot block or free clicks.
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        // A rejected click leaves the stored time alone, so the window runs from the last accepted
        // click: with 500 ms, clicks at 0, 300 and 600 ms give false, true, false.
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastTimes.put(key, now);
        return false;
    }

    public boolean isFastClick() {
        return isFastClick(NO_KEY, DEFAULT_INTERVAL);
    }

    public boolean isFastClick(long intervalMs) {
        return isFastClick(NO_KEY, intervalMs);
    }

    public boolean isFastClick(Object key) {
        return isFastClick(key, DEFAULT_INTERVAL);
    }

    public boolean isThrottled(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isFrequent(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isFrequent(long intervalMs) {
        return isFastClick(NO_KEY, intervalMs);
    }

    public boolean isTooFrequent(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isTooFrequent(long intervalMs) {
        return isFastClick(NO_KEY, intervalMs);
    }

    public boolean isTooFrequent(Object key) {
        return isFastClick(key, DEFAULT_INTERVAL);
    }

    public boolean isRepeated(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isRepeated(Object key) {
        return isFastClick(key, DEFAULT_INTERVAL);
    }

    public boolean isRepeatClick(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isFiltered(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean filter(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isClickLimited(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isViewThrottled(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean preventDoubleClick(Object key, long intervalMs) {
        return isFastClick(key, intervalMs);
    }

    public boolean isDuplicateClick(Object key) {
        return isFastClick(key, DEFAULT_INTERVAL);
    }

    /** Forgets every kept click. */
    public synchronized void release() {
        lastTimes.clear();
    }
}
