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

    /** The items joined by commas ("3,7"), "" for null or none. */
    public static String listToString(java.util.List<String> items) {
        return items == null ? "" : String.join(",", items);
    }
}
