/*
 * Formats and breaks down millisecond timestamps using a set of shared SimpleDateFormat patterns,
 * and builds short online-status texts. SimpleDateFormat is not thread-safe, so format locks on
 * the formatter passed in, and formatLocalized locks on its own shared formatter, which also
 * guards the shared Calendar.
 */
package com.dalvenix.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间处理工具
 */
public class DateUtils {
    /**
     * Shared instances in the default zone and locale; callers formatting with them directly need
     * the same lock that format takes.
     */
    public static final SimpleDateFormat formatMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat formatSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat formatShortMinute = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat formatMinSec = new SimpleDateFormat("mm:ss");
    public static final SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat formatMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
    public static final SimpleDateFormat formatSlashMinute = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    public static final SimpleDateFormat formatSlashDate = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat formatDotDate = new SimpleDateFormat("yyyy.MM.dd");

    private static SimpleDateFormat chinaTimeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final Calendar calendar = Calendar.getInstance();
    private static final SimpleDateFormat localizedFormat = new SimpleDateFormat();

    public static String format(long time, SimpleDateFormat formatter){
        // The default zone's offset at that instant is subtracted first; for example, in a zone at
        // UTC+8 the instant moves back 8 hours before formatting.
        long offsetInMillis = TimeZone.getDefault().getOffset(time);
        time -= offsetInMillis;
        synchronized (formatter) {
            return formatter.format(new Date(time));
        }
    }

    public static String formatDay(long time){
        return format(time, formatDate);
    }

    public static long toMinutes(long millis) {
        return millis / (1000L * 60);
    }

    public static long toHours(long millis) {
        return millis / (1000L * 60 * 60);
    }

    /**
     * Minutes left over after whole hours: 90 minutes gives 1 hour, leaving 30.
     */
    public static long minutesOfHour(long millis) {
        return (millis - toHours(millis) * 1000L * 60L * 60L) / (1000L * 60);
    }

    public static long chinaHourOfDay(long millis) {
        // Whole hours since the epoch plus 8, wrapped by % 24; millis 0 gives 8 and 16 hours gives
        // 0.
        return (millis / (1000L * 60 * 60) + 8L) % 24L;
    }

    public static String formatLocalized(String pattern, long time) {
        synchronized (localizedFormat) {
            calendar.setTimeInMillis(time);
            localizedFormat.applyLocalizedPattern(pattern);
            return localizedFormat.format(calendar.getTime());
        }
    }

    /**
     * seconds is an epoch timestamp in seconds. Anything under a minute ago, including future
     * times with a negative diff, reads as one minute; a day or more reads as offline.
     */
    public static String onlineStatus(long seconds) {
        Date now = new Date();
        long diff = now.getTime() - (seconds * 1000);
        if (diff < 60 * 1000) {
            return "1分钟前在线";
        } else if (diff < 60 * 60 * 1000) {
            long minutes = toMinutes(diff);
            minutes = minutes <= 0 ? 1 : minutes;
            return minutes + "分钟前" + "在线";
        } else if (diff < 24 * 60 * 60 * 1000) {
            long minutes = toMinutes(diff);
            // rint rounds halves to even: 90 minutes gives 1.5 and then 2, while 150 minutes gives
            // 2.5 and then 2.
            int hour = (int) Math.rint(minutes / 60f);
            return hour + "小时前在线";
        }


        return "离线请留言";

    }
}
