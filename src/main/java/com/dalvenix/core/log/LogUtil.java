package com.dalvenix.core.log;

/**
 * A second name of the core log used by the feature modules; all calls are Logger2's.
 */
public class LogUtil extends Logger2 {
    public static void logObject(Object owner, Object... args) {
        info(owner, args);
    }

    public static void logMessage(Object owner, Object... args) {
        info(owner, args);
    }

    public static void errorWithCause(Object owner, Object... args) {
        error(owner, args);
    }

    public static void warnUntagged(Object... args) {
        warn("LogUtil", args);
    }

    public static void logf(Object owner, Object... args) {
        info(owner, args);
    }

    public static void formatDebug(Object owner, Object... args) {
        debug(owner, args);
    }

    public static void debugf(Object owner, Object... args) {
        debug(owner, args);
    }
}
