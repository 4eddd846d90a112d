package com.dalsarel.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as texts, from the times the server gives in seconds. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** A time in seconds as "yyyy-MM-dd HH:mm". */
    public static String format(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** A time in seconds in the given pattern. */
    public static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
