package com.dalvenix.core.crash;

import android.app.Application;

import com.dalvenix.core.log.LogFileManager;
import com.dalvenix.core.log.Logger2;

/**
 * Crash capture: an uncaught exception is logged (with the channel and user id) and the log
 * flushed before the previous handler runs; caught exceptions posted here are logged the same
 * way.
 */
public final class CrashProxy {
    private static String channel = "";
    private static String userId = "";
    private static boolean installed;

    public static synchronized void init(Application application, String appChannel) {
        channel = appChannel;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger2.error("CrashProxy", "crash in %s (channel %s, user %s)", t.getName(), channel, userId, e);
                LogFileManager.flush();
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable e) {
        Logger2.error("CrashProxy", "caught exception (channel %s, user %s)", channel, userId, e);
    }
}
