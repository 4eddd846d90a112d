/*
 * Turns epoch seconds or milliseconds into display strings with SimpleDateFormat in the default
 * locale and time zone. formatSmartTime picks today, yesterday, same-year or default wording by
 * comparing calendar days and years, and the formatSmart* presets feed it fixed prefixes and
 * patterns. formatDayTime does the same looking forward to tomorrow and the day after.
 * prefixedTime, yesterdayTime and tomorrowTime join a prefix and a formatted time, and timeAgo
 * gives a coarse elapsed-time label from fixed second counts.
 */
package com.dalsarel.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RelativeDateKt {

    private static final String[] WEEKDAYS;
    /**
     * per minute
     */
    private static long SECONDS_PER_MINUTE = 60L;
    /**
     * per hour
     */
    private static long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60L;
    /**
     * per day
     */
    private static long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24L;
    /**
     * per month
     */
    private static long SECONDS_PER_MONTH = SECONDS_PER_DAY * 31L;
    /**
     * per year
     */
    private static long SECONDS_PER_YEAR = SECONDS_PER_MONTH * 12L;

    static {
        // Ordered Sunday first, matching Calendar.DAY_OF_WEEK minus 1.
        WEEKDAYS = new String[] {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    }

    /**
     * Format second.
     *
     * @param second is seconds count
     * @param format is date format
     * @return formatted date time
     */
    public static final String formatSeconds(long second, String format) {
        return formatMillis(second * 1000, format);
    }

    /**
     * Format millis.
     *
     * @param millis is millis time
     * @param format is date format
     * @return formatted date time
     */
    public static final String formatMillis(long millis, String format) {
        // Builds a new formatter per call; a null pattern makes the SimpleDateFormat constructor
        // throw NullPointerException.
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    /**
     * Format second.
     *
     * @param second is seconds count
     * @param format is data format
     * @return formatted date time
     */
    public static final String formatSecondsDirect(long second, String format) {
        return formatSeconds(second, format);
    }

    /**
     * Format second YYYY.MM.dd
     *
     * @param second is seconds count
     * @return formatted date time
     */
    public static final String formatSecondsYmd(long second) {
        return formatSeconds(second, "yyyy.MM.dd");
    }

    /**
     * User friendly relative time.
     *
     * @param second is seconds count
     * @return formatted date time
     */
    public static final String formatSmartTime(long second, String todayDateFormatPrefix,
        String yesterdayDateFormatPrefix, String todayDateFormat, String yesterdayDateFormat,
        String otherSameYearFormat, String defaultDateFormat) {

        Calendar calendar = Calendar.getInstance();
        long time = second * 1000;
        // Checks run in the order today, yesterday, same year, and the first match wins; only
        // defaultDateFormat has a null fallback, to yyyy-MM-dd.
        if (isSameDay(time, calendar.getTimeInMillis())) {
            return prefixedTime(second, todayDateFormatPrefix, todayDateFormat);
        }
        // 不是同一天
        if (isYesterday(calendar.getTimeInMillis(), time)) {
            // isYesterday is given now first and the target second. It only counts days within one
            // calendar year, so the last day of the previous year falls through to
            // defaultDateFormat.
            return yesterdayTime(second, yesterdayDateFormatPrefix, yesterdayDateFormat);
        }
        if (isSameYear(time, calendar.getTimeInMillis())) {
            return formatSeconds(second, otherSameYearFormat);
        }
        return formatSeconds(second, defaultDateFormat == null ? "yyyy-MM-dd" : defaultDateFormat);
    }

    /**
     * 格式化未来时间：今天、明天、后天或日期
     */
    public static final String formatDayTime(long second,
        String otherSameYearFormat, String defaultDateFormat) {

        Calendar calendar = Calendar.getInstance();
        long time = second * 1000;
        if (isSameDay(time, calendar.getTimeInMillis())) {
            return prefixedTime(second, "今天", "HH:mm");
        }
        // Calendar.add rolls over month and year ends, and isSameDay compares year and day of
        // year, so tomorrow is found across a year boundary.
        calendar.add(Calendar.DATE, 1);
        // 明天
        if (isSameDay(calendar.getTimeInMillis(), time)) {
            return tomorrowTime(second, "明天", "HH:mm");
        }
        calendar.add(Calendar.DATE, 1);
        // 后天
        if (isSameDay(calendar.getTimeInMillis(), time)) {
            return tomorrowTime(second, "后天", "HH:mm");
        }
        // A fresh Calendar is needed because calendar now sits two days ahead, and the year check
        // must compare against the present.
        Calendar calendar2 = Calendar.getInstance();
        if (isSameYear(time, calendar2.getTimeInMillis())) {
            return formatSeconds(second, otherSameYearFormat);
        }
        return formatSeconds(second, defaultDateFormat == null ? "yyyy-MM-dd" : defaultDateFormat);
    }

    /**
     * 同一天显示：prefix + h:mm
     * 不同天显示：04月02日 02:26
     */
    public static final String formatSmartMonthDay(long second) {
        // Trace: today has a null prefix and format, so prefixedTime falls back to HH:mm.
        // Yesterday has no prefix and gives MM月dd日 HH:mm. Older dates in this year use the same
        // pattern, and earlier years add the year.
        return formatSmartTime(second, null, null, null, "MM月dd日 HH:mm", "MM月dd日 HH:mm",
            "yyyy年MM月dd日 HH:mm");
    }

    public static final String formatSmartYesterday(long second) {
        // Trace: today gives HH:mm. Yesterday gets the prefix 昨天 with a null format, so the result
        // is just 昨天 with no time. The same year gives MM月dd日, and other years give yyyy-MM-dd.
        return formatSmartTime(second, null, "昨天", "HH:mm", null, "MM月dd日", "yyyy-MM-dd");
    }

    /**
     * 同一天显示：prefix + h:mm
     * 不同天显示：昨天 h:mm
     */
    public static final String formatSmartRelative(long second) {
        return formatSmartTime(second, "今天 ", "昨天 ", "HH:mm", "HH:mm", "MM/dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    private static final String prefixedTime(long second, String prefix, String format) {
        String result = "";
        // Each part is added only when non-empty; if both are empty, the time alone is returned as
        // HH:mm.
        if (!TextUtils.isEmpty(prefix)) {
            result = result + prefix;
        }
        if (!TextUtils.isEmpty(format)) {
            result = result + formatSeconds(second, format);
        }
        return TextUtils.isEmpty(result) ? formatSeconds(second, "HH:mm") : result;
    }

    private static final String yesterdayTime(long second, String prefix, String format) {
        String result = "";
        if (!TextUtils.isEmpty(prefix)) {
            result = result + prefix;
        }
        if (!TextUtils.isEmpty(format)) {
            result = result + formatSeconds(second, format);
        }
        return TextUtils.isEmpty(result) ? "昨天 " + formatSeconds(second, "HH:mm") : result;
    }

    private static final String tomorrowTime(long second, String prefix, String format) {
        String result = "";
        if (!TextUtils.isEmpty(prefix)) {
            result = result + prefix;
        }
        if (!TextUtils.isEmpty(format)) {
            result = result + formatSeconds(second, format);
        }
        // Both fallbacks, here and in yesterdayTime, add a fixed label and a space before HH:mm.
        // formatDayTime always supplies both parts, so it never reaches this one.
        return TextUtils.isEmpty(result) ? "明天 " + formatSeconds(second, "HH:mm") : result;
    }

    public static final boolean isSameDay(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time1));
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(time2));
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2 && day1 == day2;
    }

    public static final boolean isYesterday(long today, long yesterday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(today));
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(yesterday));
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar.get(Calendar.YEAR);
        // Same-year rule: day1 - day2 must be exactly 1, so day 1 of a year against day 365 or 366
        // of the year before returns false.
        return year1 == year2 && day1 - day2 == 1;
    }

    public static final boolean isSameYear(long date1, long date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date1));
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(date2));
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Date to days ago.
     *
     * @param date is date
     * @return formatted days ago, like '5 days ago'
     */
    public static final String timeAgo(Long date) {
        if (date == null) {
            return "";
        }
        // Both values are epoch seconds. A null date returns an empty string above, and a future
        // date gives a negative difference and falls through to 刚刚.
        long now = (new Date().getTime() / 1000);
        long second = now - date;
        // Thresholds are strict and use a 31-day month and a 372-day year. Exactly 60 seconds
        // gives 刚刚, 61 gives 1分钟前, and 90000 seconds exceeds 86400 to give 1天前.
        if (second > SECONDS_PER_YEAR) {
            return String.valueOf(second / SECONDS_PER_YEAR) + "年前";
        }
        if (second > SECONDS_PER_MONTH) {
            return String.valueOf(second / SECONDS_PER_MONTH) + "个月前";
        }
        if (second > SECONDS_PER_DAY) {
            return String.valueOf(second / SECONDS_PER_DAY) + "天前";
        }
        if (second > SECONDS_PER_HOUR) {
            return String.valueOf(second / SECONDS_PER_HOUR) + "个小时前";
        }
        if (second > SECONDS_PER_MINUTE) {
            return String.valueOf(second / SECONDS_PER_MINUTE) + "分钟前";
        }
        return "刚刚";
    }
}
