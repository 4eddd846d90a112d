package com.dalsarel.util;

/**
 * The time texts the screens show, under the names they call; the work is RelativeDateKt's. Times
 * are in seconds unless a name says millis.
 */
public final class TimeFormatter {

    /** How long ago, such as 刚刚, 5分钟前 or 3天前. */
    public static String format(Long second) {
        return RelativeDateKt.timeAgo(second);
    }

    public static String format(long millis, String format) {
        return RelativeDateKt.formatMillis(millis, format);
    }

    /** A coming time: 今天HH:mm, 明天HH:mm, 后天HH:mm, else the date in the given formats. */
    public static String format(long second, String otherSameYearFormat, String defaultDateFormat) {
        return RelativeDateKt.formatDayTime(second, otherSameYearFormat, defaultDateFormat);
    }

    /** 今天 HH:mm, 昨天 HH:mm, MM/dd HH:mm this year, else yyyy-MM-dd HH:mm. */
    public static String formatTime(long second) {
        return RelativeDateKt.formatSmartRelative(second);
    }

    /** HH:mm today, else MM月dd日 HH:mm this year, else with the year. */
    public static String formatDateTime(long second) {
        return RelativeDateKt.formatSmartMonthDay(second);
    }

    /** yyyy.MM.dd */
    public static String formatDate(long second) {
        return RelativeDateKt.formatSecondsYmd(second);
    }

    public static String formatWithPattern(long second, String format) {
        return RelativeDateKt.formatSeconds(second, format);
    }

    public static String formatSeconds(long second, String format) {
        return RelativeDateKt.formatSeconds(second, format);
    }

    public static String formatMillis(long millis, String format) {
        return RelativeDateKt.formatMillis(millis, format);
    }
}
