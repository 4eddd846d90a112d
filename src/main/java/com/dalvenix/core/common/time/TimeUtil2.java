package com.dalvenix.core.common.time;

import android.os.SystemClock;
import android.widget.Chronometer;

import java.util.Locale;

/** Durations as clock texts ("mm:ss", or "hh:mm:ss" from an hour on) and the wall clock. */
public final class TimeUtil2 {
    public static String getTimeString(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Shows the chronometer's elapsed time as a clock text. */
    public static void formatChronometer(Chronometer chronometer) {
        long elapsed = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        chronometer.setText(getTimeString(elapsed));
    }

    public static void updateChronometer(Chronometer chronometer) {
        formatChronometer(chronometer);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
