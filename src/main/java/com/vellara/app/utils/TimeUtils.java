/*
 * Formats second counts as zero-padded clock strings and sets a Chronometer's format so its hour
 * part shows two digits.
 */
package com.vellara.app.utils;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * 时间处理
 */
public class TimeUtils {
    /**
     * Takes seconds. For 3725, second is 5 and minute is 62, which becomes hour 1, minute 2,
     * giving "01:02:05"; 125 gives "02:05". The hour part appears only when it is nonzero.
     */
    public static String formatDuration(long duration) {
        long second = duration % 60;
        long minute = duration / 60;
        long hour = 0;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String sSecond = "";
        if (second < 10) {
            sSecond = "0" + second;
        } else {
            sSecond = "" + second;
        }

        String sMinute = "";
        if (minute < 10) {
            sMinute = "0" + minute;
        } else {
            sMinute = "" + minute;
        }

        String sHour = "";
        if (hour < 10) {
            sHour = "0" + hour;
        } else {
            sHour = "" + hour;
        }

        if (hour == 0) {
            return sMinute + ":" + sSecond;
        }
        return sHour + ":" + sMinute + ":" + sSecond;
    }

    /**
     * 按已计时长设置Chronometer的格式, 使小时部分补齐两位
     */
    public static void setChronometerFormat(Chronometer chronometer) {

        int updatedTime = 0;
        // Splits the time since the chronometer's base into whole hours, minutes within the hour
        // and seconds within the minute.
        int hour = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60 / 60);
        updatedTime = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60) % 60;


        int updatedTime2 = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000) % 60;

        // Under an hour, hour is 0, so the prefix becomes "00:". At 59:59 it switches to "0%s",
        // padding the hour digit for the next tick. From 1 to 9 hours one zero is added, and at 10
        // or more the text is used as is.
        if (hour < 1) {
            if (updatedTime == 59 && updatedTime2 == 59) {
                // 即将满一小时, 按带小时的格式补0
                chronometer.setFormat("0%s");
            } else {
                chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
            }
        } else if (hour < 10) {
            chronometer.setFormat("0%s");
        } else {
            chronometer.setFormat("%s");
        }

    }
}
