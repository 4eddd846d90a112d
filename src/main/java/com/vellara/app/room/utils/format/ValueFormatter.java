package com.vellara.app.room.utils.format;

/**
 * Short form of a rank score: up to 9999 as it is, then in 万 (w) with one decimal cut, not
 * rounded (12345 -> "1.2w", 20000 -> "2w").
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(long value) {
        if (value < 10000L) {
            return String.valueOf(value);
        }
        if (value % 10000L == 0L) {
            return value / 10000L + "w";
        }
        return Math.floor(value / 1000.0) / 10.0 + "w";
    }
}
