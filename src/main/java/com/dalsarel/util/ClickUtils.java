package com.dalsarel.util;

import com.dalvenix.core.util.ClickFilter;

/**
 * The app-wide click filter: a click within the interval of the last accepted one (on the same
 * key) is too fast.
 */
public final class ClickUtils {
    private static final ClickFilter FILTER = new ClickFilter();

    private ClickUtils() {
    }

    public static boolean isFastClick(long intervalMs) {
        return FILTER.isFastClick(intervalMs);
    }

    public static boolean isFastClick(Object key, long intervalMs) {
        return FILTER.isFastClick(key, intervalMs);
    }
}
