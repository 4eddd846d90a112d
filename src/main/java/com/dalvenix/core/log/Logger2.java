/*
 * Logs for the whole core. Each level method calls write, which drops lines below the level,
 * builds the text with message, and adds a stack trace when the last argument is a throwable.
 * write prints the line with android.util.Log under "tag/owner". It also appends the line to
 * LogFileManager when init(true) has been called and logPath is non-empty. The short and alternate
 * names all forward to the five level methods. isFrequent is a separate rate limiter that keeps a
 * last time per key.
 */
package com.dalvenix.core.log;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The core's log: every call takes a tag (a string, a class or the calling object) and a message,
 * formatted with String.format when arguments follow. Lines go to android.util.Log under
 * "tag/owner".
 */
public class Logger2 {
    /**
     * The prefix of every log tag, as in "core/ConnectService".
     */
    public static String tag = "core";
    public static String logDir = "/core/logs";
    /**
     * File writing also needs this field to be non-empty; the files themselves go under
     * LogFileManager's own path.
     */
    public static String logPath = "";
    public static String cachePath = "";
    public static String cacheRootPath = "";
    public static String basePath = "";

    /**
     * VERBOSE is the lowest android.util.Log priority, so by default every line passes.
     */
    private static int level = Log.VERBOSE;
    private static boolean writeFile = false;
    /**
     * Holds one entry for each distinct key passed to isFrequent; entries are never removed.
     */
    private static final Map<String, Long> lastTimes = new HashMap<>();

    public static void init(boolean toFile) {
        writeFile = toFile;
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    /** A class gives its simple name, a string itself, any other object its class's simple name. */
    static String ownerName(Object owner) {
        if (owner == null) {
            return "null";
        }
        if (owner instanceof String) {
            return (String) owner;
        }
        if (owner instanceof Class) {
            return ((Class<?>) owner).getSimpleName();
        }
        return owner.getClass().getSimpleName();
    }

    /**
     * The first argument is the message and the rest are format arguments, so ("n=%d", 5) gives
     * "n=5". If formatting throws, as for ("%d", "x"), the parts are joined with spaces and any
     * throwable is written as its stack trace.
     */
    static String message(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }
        String msg = String.valueOf(args[0]);
        if (args.length == 1) {
            return msg;
        }
        Object[] rest = new Object[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        try {
            return String.format(msg, rest);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object o : rest) {
                sb.append(' ').append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : o);
            }
            return sb.toString();
        }
    }

    static Throwable throwable(Object... args) {
        // Only the last argument is checked for a throwable.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    static void write(int priority, Object owner, Object... args) {
        if (priority < level) {
            return;
        }
        String text = message(args);
        Throwable t = throwable(args);
        // The stack is added when the throwable is the only argument or the message has no "%".
        // With a "%" the throwable is treated as a format argument and no stack is added here.
        if (t != null && (args.length < 2 || !String.valueOf(args[0]).contains("%"))) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag + "/" + ownerName(owner), text);
        // File output needs both init(true) and a non-empty logPath.
        if (writeFile && !logPath.isEmpty()) {
            LogFileManager.append(tag + "/" + ownerName(owner) + ": " + text);
        }
    }

    public static void verbose(Object owner, Object... args) {
        write(Log.VERBOSE, owner, args);
    }

    public static void debug(Object owner, Object... args) {
        write(Log.DEBUG, owner, args);
    }

    public static void info(Object owner, Object... args) {
        write(Log.INFO, owner, args);
    }

    public static void warn(Object owner, Object... args) {
        write(Log.WARN, owner, args);
    }

    public static void error(Object owner, Object... args) {
        write(Log.ERROR, owner, args);
    }

    public static void v(Object owner, Object... args) {
        verbose(owner, args);
    }

    public static void d(Object owner, Object... args) {
        debug(owner, args);
    }

    public static void i(Object owner, Object... args) {
        info(owner, args);
    }

    public static void w(Object owner, Object... args) {
        warn(owner, args);
    }

    public static void e(Object owner, Object... args) {
        error(owner, args);
    }

    public static void log(Object owner, Object... args) {
        info(owner, args);
    }

    /** A line at an android.util.Log level; withStack adds the throwable's stack. */
    public static void log(int priority, String owner, String msg, Throwable t, boolean withStack) {
        if (t != null && withStack) {
            // msg is passed as the only argument, so it is never formatted and a "%" in it prints
            // as is.
            write(priority, owner, msg + '\n' + Log.getStackTraceString(t));
        } else {
            write(priority, owner, msg);
        }
    }

    public static void trace(Object owner, Object... args) {
        verbose(owner, args);
    }

    public static void logWithTag(Object owner, Object... args) {
        info(owner, args);
    }

    public static void logWithOwner(Object owner, Object... args) {
        info(owner, args);
    }

    public static void logFormat(Object owner, Object... args) {
        info(owner, args);
    }

    public static void infoFormat(Object owner, Object... args) {
        info(owner, args);
    }

    public static void debugFormat(Object owner, Object... args) {
        debug(owner, args);
    }

    public static void warnFormat(Object owner, Object... args) {
        warn(owner, args);
    }

    public static void errorFormat(Object owner, Object... args) {
        error(owner, args);
    }

    public static void logError(Object owner, Object... args) {
        error(owner, args);
    }

    public static void reportError(Object owner, Object... args) {
        error(owner, args);
    }

    public static void exception(Object owner, Throwable e) {
        // The message is the throwable's text, and the throwable as last argument adds its stack
        // unless that text contains "%".
        error(owner, String.valueOf(e), e);
    }

    public static void logClassError(Object owner, Throwable e) {
        exception(owner, e);
    }

    /**
     * True when the key was logged less than intervalMs ago; the time is recorded only when it
     * was not, so a caller can rate-limit a repeated line.
     */
    public static synchronized boolean isFrequent(String key, long intervalMs) {
        // elapsedRealtime is not moved by wall-clock changes, so setting the clock cannot reset or
        // stretch an interval.
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        // With an interval of 1000 and the key logged at 5000, a call at 5600 returns true and
        // keeps 5000. A call at 6000 returns false and records 6000.
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastTimes.put(key, now);
        return false;
    }

    public static String getLogDir() {
        // Same shape as LogFileManager.getLogName, but built from this class's fields.
        return logPath + logDir + File.separator;
    }

}
