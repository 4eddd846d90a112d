package com.dalvenix.core.log;

import android.util.Log;

/**
 * The app-wide name of the core log (Logger2's calls), with a few plain forms of its own.
 */
public class Logger extends Logger2 {
    public static void print(Object msg) {
        info("print", msg);
    }

    public static void logThrowable(String msg, Throwable e) {
        error("Logger", msg, e);
    }

    public static void errorf(Object owner, Object... args) {
        error(owner, args);
    }
}
