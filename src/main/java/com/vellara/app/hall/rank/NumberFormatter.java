/*
 * Shortens counts for rank display: 0 to 999 as digits, thousands with "k", larger or negative
 * values in ten-thousands with "w".
 */
package com.vellara.app.hall.rank;

public final class NumberFormatter {

    public static final NumberFormatter INSTANCE = new NumberFormatter();

    private NumberFormatter() {
    }

    // 0..999 as is, 1000..9999 with "k", everything else in units of ten thousand with "w"
    public final String format(long ms) {
        String result;
        if (((long) 0) > ms || ((long) 999) < ms) {
            long thousand = 1000;
            if (thousand > ms || ((long) 9999) < ms) {
                long tenThousand = 10000;
                // Non-multiples truncate to one decimal: 12345 gives floor(12.345)/10 = "1.2w",
                // while 30000 gives "3w".
                result = ms % tenThousand == 0L ? (ms / tenThousand) + "w" : (Math.floor(ms / 10000.0d * 10) / 10.0d) + "w";
            } else {
                // For example 1500 gives "1.5k" and 2000 gives "2k".
                result = ms % thousand == 0L ? (ms / thousand) + "k" : (Math.floor(ms / 1000.0d * 10) / 10.0d) + "k";
            }
        } else {
            result = String.valueOf(ms);
        }
        return result;
    }
}
