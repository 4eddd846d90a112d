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

    /**
     * A time in seconds as near as it is: today's as todayPrefix with timePattern, yesterday's as
     * yesterdayPrefix and timePattern, this month's in monthPattern, this year's in yearPattern,
     * older ones in otherPattern.
     */
    public static String format(long seconds, String todayPrefix, String yesterdayPrefix, String timePattern,
                                String monthPattern, String yearPattern, String otherPattern) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000L);
        boolean sameYear = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR);
        int days = now.get(java.util.Calendar.DAY_OF_YEAR) - then.get(java.util.Calendar.DAY_OF_YEAR);
        java.util.Calendar yesterday = (java.util.Calendar) now.clone();
        yesterday.add(java.util.Calendar.DAY_OF_YEAR, -1);
        boolean isYesterday = yesterday.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR)
                && yesterday.get(java.util.Calendar.DAY_OF_YEAR) == then.get(java.util.Calendar.DAY_OF_YEAR);
        if (sameYear && days == 0) return todayPrefix + format(seconds, timePattern);
        if (isYesterday) return yesterdayPrefix + " " + format(seconds, timePattern);
        if (sameYear && now.get(java.util.Calendar.MONTH) == then.get(java.util.Calendar.MONTH)) return format(seconds, monthPattern);
        return format(seconds, sameYear ? yearPattern : otherPattern);
    }
}
