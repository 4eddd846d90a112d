package com.dalsarel.util;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The text of a value, "" for null. */
    public static String toText(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    /** True for null and "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
