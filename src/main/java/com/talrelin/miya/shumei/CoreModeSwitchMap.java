/*
 * Gives each CoreValue.RunMode a branch number, indexed by ordinal: Product maps to 1 and Debug to
 * 2, and Test stays 0 because it is never set. Both arrays hold the same values.
 */
package com.talrelin.miya.shumei;

import com.dalvenix.core.CoreValue;

/**
 * RunMode 到分支序号的映射
 */
public final class CoreModeSwitchMap {
    public static final int[] RUN_MODE_MAP_FIRST = new int[CoreValue.RunMode.values().length];
    public static final int[] RUN_MODE_MAP_SECOND;

    static {
        RUN_MODE_MAP_FIRST[CoreValue.RunMode.Product.ordinal()] = 1;
        RUN_MODE_MAP_FIRST[CoreValue.RunMode.Debug.ordinal()] = 2;
        RUN_MODE_MAP_SECOND = new int[CoreValue.RunMode.values().length];
        RUN_MODE_MAP_SECOND[CoreValue.RunMode.Product.ordinal()] = 1;
        RUN_MODE_MAP_SECOND[CoreValue.RunMode.Debug.ordinal()] = 2;
    }
}
