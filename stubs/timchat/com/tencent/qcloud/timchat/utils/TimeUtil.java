// Stand-in for the TIM demo UI's TimeUtil: message and conversation times from epoch seconds.
package com.tencent.qcloud.timchat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {

    private TimeUtil() {
    }

    /** Days between the given time and today by calendar date: 0 today, 1 yesterday. */
    private static int daysAgo(Calendar then) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long diff = today.getTimeInMillis() - then.getTimeInMillis();
        return diff <= 0 ? 0 : (int) (diff / (24L * 3600 * 1000)) + 1;
    }

    private static Calendar at(long timeStampSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStampSeconds * 1000);
        return calendar;
    }

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
    }

    /** Conversation list time: "HH:mm" today, "昨天" yesterday, "M月d日" this year, else "yy/M/d". */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Calendar then = at(timeStamp);
        int days = daysAgo(then);
        if (days == 0) {
            return format("HH:mm", then);
        }
        if (days == 1) {
            return "昨天";
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("M月d日", then);
        }
        return format("yy/M/d", then);
    }

    /** Chat time: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else "yy/M/d HH:mm". */
    public static String getChatTimeStr(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Calendar then = at(timeStamp);
        int days = daysAgo(then);
        if (days == 0) {
            return format("HH:mm", then);
        }
        if (days == 1) {
            return "昨天 " + format("HH:mm", then);
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("M月d日 HH:mm", then);
        }
        return format("yy/M/d HH:mm", then);
    }
}
