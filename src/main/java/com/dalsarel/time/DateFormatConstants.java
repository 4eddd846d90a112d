package com.dalsarel.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date and time texts the app shows.
 */
public final class DateFormatConstants {
    public static final String TIME_PATTERN = "MM-dd HH:mm";

    private DateFormatConstants() {
    }

    /** A moment (milliseconds since the epoch) as month, day, hour and minute. */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A moment (milliseconds) in the given pattern, e.g. "MM月dd日 HH:mm". */
    public static String formatTime(long timeMillis, String pattern) {
        return format(pattern, timeMillis);
    }

    /** A moment (milliseconds) as month, day, hour and minute. */
    public static String format(long timeMillis) {
        return formatTime(timeMillis);
    }

    /** A date in the given pattern, e.g. "yyyy-MM-dd". */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A time in seconds (as the server gives it) as its date, "yyyy.MM.dd". */
    public static String formatDate(long seconds) {
        return format("yyyy.MM.dd", seconds * 1000L);
    }

    /** A moment or a length of time (milliseconds) in the given pattern, as "mm:ss". */
    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
