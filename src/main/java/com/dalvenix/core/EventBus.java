package com.dalvenix.core;

/**
 * The name most of the app gives the core event bus: CoreEventBus's posting and subscribing, and
 * its error reports (a message format and its arguments, with or without the throwable).
 */
public class EventBus extends CoreEventBus {
    private static void report(Throwable t, String format, Object[] args) {
        if (t == null && args != null) {
            for (Object a : args) {
                if (a instanceof Throwable) {
                    t = (Throwable) a;
                }
            }
        }
        try {
            crashIfDebug(t, format, args);
        } catch (java.util.IllegalFormatException e) {
            crashIfDebug(t, "%s", format);
        }
    }

    public static void reportError(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void reportError(String format, Object... args) {
        report(null, format, args);
    }

    public static void reportException(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void logException(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void logError(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void error(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void error(String format, Object... args) {
        report(null, format, args);
    }

    public static void removeStickyEvent(Object event) {
        removeSticky(event);
    }
}
