/*
 * Sends SplitLog.Logger calls to android.util.Log at the matching level. The message-only variants
 * format only when arguments are present. printErrStackTrace writes the message and the stack
 * trace together as one error entry.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.util.Log;

import com.iqiyi.android.qigsaw.core.common.SplitLog;

public class LogcatLogger implements SplitLog.Logger {
    @Override
    public void v(String tag, String format, Object... args) {
        // With null or empty args the format is logged exactly as given, so a stray '%' in a plain
        // message cannot make String.format throw.
        Log.v(tag, (args == null || args.length == 0) ? format : String.format(format, args));
    }

    @Override
    public void i(String tag, String format, Object... args) {
        Log.i(tag, (args == null || args.length == 0) ? format : String.format(format, args));
    }

    @Override
    public void d(String tag, String format, Object... args) {
        Log.d(tag, (args == null || args.length == 0) ? format : String.format(format, args));
    }

    @Override
    public void w(String tag, String format, Object... args) {
        Log.w(tag, (args == null || args.length == 0) ? format : String.format(format, args));
    }

    @Override
    public void e(String tag, String format, Object... args) {
        Log.e(tag, (args == null || args.length == 0) ? format : String.format(format, args));
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        // With a Throwable, w logs at warn level and e logs at error level.
        Log.w(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        // The message is formatted only when arguments are given, and a null message becomes "".
        // Two spaces and the Throwable's stack trace text are then appended, for example "load
        // failed  java.io.IOException: ...", so the text and the trace appear in a single log
        // entry.
        if (args != null && args.length != 0) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        format += "  " + Log.getStackTraceString(tr);
        Log.e(tag, format);
    }
}
