/*
 * Formats dates and times as strings with SimpleDateFormat in the default locale and time zone,
 * and reads calendar fields from dates. The relative formatters compare local day numbers from
 * localDay to choose between a time, a yesterday label, a month-day and a full date. Fixed
 * patterns used repeatedly go through ThreadLocal formatters, so each thread builds its own
 * SimpleDateFormat, which is not meant to be shared. The other methods build a new formatter per
 * call. Each get* field reader also stores its Calendar in the shared cachedCalendar field.
 */
package com.dalsarel.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@Deprecated
public class DateUtil {
    /**
     * Ordered Sunday first, so index Calendar.DAY_OF_WEEK minus 1 gives the name.
     */
    static final String[] WEEK_NAMES = new String[] {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final ThreadLocal<SimpleDateFormat> isoDateFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * initialValue runs on a thread's first get(), after class initialization, so TIME_PATTERN is
     * already set even though it is declared below. Reassigning it later only affects threads that
     * have not yet built their formatter.
     */
    private static final ThreadLocal<SimpleDateFormat> timeFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat(DateUtil.TIME_PATTERN);
        }
    };
    private static final ThreadLocal<SimpleDateFormat> ymdFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> shortDateTimeFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("MM/dd HH:mm");
        }
    };

    /**
     * Reads CHINESE_MONTH_DAY_PATTERN lazily, in the same way as timeFormatter.
     */
    private static final ThreadLocal<SimpleDateFormat> chineseMonthDayFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat(CHINESE_MONTH_DAY_PATTERN);
        }
    };


    public static String YEAR_PATTERN = "yyyy";

    public static String TIME_PATTERN = "HH:mm";

    public static String SHORT_DATE_TIME_PATTERN = "MM-dd HH:mm";

    public static String DATE_PATTERN = "yyyy-MM-dd";

    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static String DATE_TIME_SECONDS_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.S";

    public static String DATE_TIME_SSS_PATTERN = "yyyy-MM-dd HH:mm:ss:SSS";

    public static String COMPACT_PATTERN = "yyyyMMddHHmmssS";

    public static String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";

    public static String CHINESE_DATE_HOUR_PATTERN = "yyyy年MM月dd日 HH时";

    public static String CHINESE_DATE_MINUTE_PATTERN = "yyyy年MM月dd日 HH时mm分";

    public static String CHINESE_DATE_SECOND_PATTERN = "yyyy年MM月dd日  HH时mm分ss秒";

    public static String CHINESE_MONTH_DAY_TIME_PATTERN = "MM月dd日 HH:mm";

    public static String CHINESE_MILLIS_PATTERN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";

    public static String CHINESE_MONTH_DAY_PATTERN = "MM月dd日";

    /**
     * Overwritten with a fresh Calendar by every getYear, getMonth, getDayOfMonth, getHour and
     * getMinute call, so it holds whichever date was read last on any thread.
     */
    public static Calendar cachedCalendar = null;


    public static String formatTime(String format, long time) {
        // An invalid pattern throws here, outside the try, and propagates; only a failure while
        // formatting below returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);
        try {
            return sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String formatDateTimeMillis(long time) {
        // aa inserts the AM/PM marker even though HH is already the 24-hour field.
        return formatDate("yyyy/MM/dd aa HH:mm:ss", new Date(time));
    }

    public static String formatDotDate(long seconds) {
        return formatDate("yyyy.MM.dd", new Date(seconds * 1000L));
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String formatMillisWith(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is boxed
        // and formatted directly.
        return format.format(time);
    }

    public static String formatRelativeDay(int timestamp) {
        // timestamp is in seconds; multiplying by 1000L widens to long before the product,
        // avoiding int overflow.
        Date date = new Date(timestamp * 1000L);
        Calendar now = Calendar.getInstance();
        if (ymdFormatter.get().format(now.getTime()).equals(ymdFormatter.get().format(date))) {
            return timeFormatter.get().format(date);
        }

        // Local days, matching the local day used by the check above.
        long dateTime = localDay(date.getTime());
        long currentTime = localDay(now.getTimeInMillis());

        // Example: a time at 23:00 yesterday with now at 08:00 gives local days d-1 and d, so
        // dayDiff is 1 and the result is 昨天. A difference of 2 to 364 days gives an unpadded
        // month-day such as 3月7日, and future or older dates fall through to yyyy-MM-dd.
        int dayDiff = (int) (currentTime - dateTime);
        if (dayDiff == 0) {
            int hour = getHour(date);
            int minute = getMinute(date);
            return String.format("%02d:%02d", hour, minute);
        }
        else if (dayDiff == 1) {
            return "昨天";
        }
        else if (dayDiff > 1 && dayDiff < 365) {
            int month = getMonth(date);
            int day = getDayOfMonth(date);
            return month + "月" + day + "日";
        }
        return ymdFormatter.get().format(date);
    }



    /** Whole days since the epoch in the default time zone; 1000 * 3600 * 24 fits in int. */
    private static long localDay(long millis) {
        // Adding the zone offset before the integer division makes day boundaries fall at local
        // midnight. With a +8 hour offset, 20:00 UTC on the epoch day becomes 28 hours and counts
        // as day 1.
        return (millis + TimeZone.getDefault().getOffset(millis)) / (1000 * 3600 * 24);
    }

    public static String formatRelativeTime(long timestamp) {
        Date date = new Date(timestamp * 1000L);
        Date now = new Date();

        long dateTime = localDay(date.getTime());
        long currentTime = localDay(now.getTime());
        // Results: today gives 今天HH:mm and yesterday 昨天HH:mm. Two or more days back in the same
        // year gives MM/dd HH:mm. Anything else, including future days, gives yyyy-MM-dd followed
        // directly by HH:mm with no space.
        int dayDiff = (int) (currentTime - dateTime);
        String time = timeFormatter.get().format(date);
        if (dayDiff == 0) {
            return "今天" + time;
        }
        else if (dayDiff == 1) {
            return "昨天" + time;
        }
        else if (dayDiff > 1 && getYear(now) - getYear(date) == 0) {
            return shortDateTimeFormatter.get().format(date);
        }
        return ymdFormatter.get().format(date) + time;
    }


    /**
     * A null date returns null, and a null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateOrDefault(Date date, String pattern) {
        if (date == null) {
            return null;
        }

        if (pattern == null || pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cachedCalendar = calendar;

        return calendar.get(Calendar.YEAR);
    }


    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cachedCalendar = calendar;

        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }


    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cachedCalendar = calendar;
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cachedCalendar = calendar;
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cachedCalendar = calendar;
        return calendar.get(Calendar.MINUTE);
    }

    public static boolean isSameDayMillis(long time1, long time2) {
        return isSameDay(new Date(time1), new Date(time2));
    }

    /**
     * Compares year and day of year in the default time zone, so two times an hour apart across
     * local midnight count as different days.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(date2);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2 && day1 == day2;
    }


    public static int currentUnixSeconds() {
        long timeStamp = System.currentTimeMillis();
        // Narrows epoch seconds to int, matching the int seconds parameter of formatRelativeDay.
        return (int) (timeStamp / 1000);
    }


}
