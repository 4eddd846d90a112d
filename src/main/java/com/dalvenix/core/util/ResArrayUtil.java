package com.dalvenix.core.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads one resource id out of a typed array resource (an array of drawables).
 */
public final class ResArrayUtil {

    private ResArrayUtil() {
    }

    /** The id at index in the array arrayId, or 0 when the index is past its end. */
    public static int getResId(Context context, int arrayId, int index) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        try {
            if (index < 0 || index >= array.length()) {
                return 0;
            }
            return array.getResourceId(index, 0);
        } finally {
            array.recycle();
        }
    }
}
