package com.dalvenix.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Null-safe checks and conversions of values. */
public final class ObjectUtils {
    /** True for null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        } else if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(Object a, Object b) {
        return equals(a, b);
    }

    /** The number the text holds, 0 when it holds none. */
    public static long toLong(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(Object value) {
        return toLong(value);
    }

    public static CharSequence nullToEmpty(CharSequence text) {
        return text == null ? "" : text;
    }

    /** The text cut to maxLength characters with "..." added when it is longer. */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }

    public static String ellipsize(String text, int maxLength) {
        return truncate(text, maxLength);
    }
}
