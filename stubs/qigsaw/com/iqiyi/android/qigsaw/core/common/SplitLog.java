// Stand-in for qigsaw's SplitLog: logs through the app's Logger, or android.util.Log when none is set.
package com.iqiyi.android.qigsaw.core.common;

import android.util.Log;

public final class SplitLog {

    public interface Logger {
        void v(String tag, String format, Object... args);

        void d(String tag, String format, Object... args);

        void i(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);

        void w(String tag, String msg, Throwable tr);

        void e(String tag, String msg, Throwable tr);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }

    private static Logger logger;

    private SplitLog() {
    }

    public static void setSplitLogImp(Logger imp) {
        logger = imp;
    }

    /**
     * Only the error level has a static method here; qigsaw's SplitLog also has v, d, i and w.
     */
    public static void e(String tag, String format, Object... args) {
        if (logger != null) {
            logger.e(tag, format, args);
        } else {
            Log.e(tag, args == null || args.length == 0 ? format : String.format(format, args));
        }
    }
}
