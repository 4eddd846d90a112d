/*
 * Routes events through one lazily built greenrobot EventBus and runs Runnables on the main
 * thread. post and postSticky both go through dispatch. dispatch logs the send when debug is on,
 * reports null events as errors and drops them, and turns any exception from the bus into an error
 * report instead of letting it reach the caller. The debug flag from setDebug also decides how the
 * bus is built, so it takes effect on bus behaviour only if set before the first getEventBus call.
 * Every error path ends in crashIfDebug, which prints, logs and hands a Throwable to
 * Logger2.reportError.
 */
package com.dalvenix.core;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.Logger2;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * 事件分发
 */
public class CoreEventBus {


    /**
     * Built once by getEventBus; volatile so the double-checked lock there publishes a fully built
     * instance to other threads.
     */
    private static volatile EventBus eventBus;
    /**
     * Bound to the main looper, so post(Runnable) and postDelayed run their work on the main
     * thread whichever thread calls them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read per dispatch for the send log line, and once when the bus is built.
     */
    private static boolean debugEnabled = false;

    public static void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    private static boolean isDebug() {
        return debugEnabled;
    }

    /**
     * 发送事件
     */
    public static <T> void post(T moduleCallback) {
        dispatch(moduleCallback, false, isDebug());
    }

    /**
     * 发送粘性事件
     */
    public static <T> void postSticky(T moduleCallback) {
        dispatch(moduleCallback, true, isDebug());
    }

    /**
     * The debug argument only controls the send log line; the bus's own debug behaviour was fixed
     * when it was built. A sticky event is also kept by the bus, and a subscriber registered later
     * for that type receives the latest one.
     */
    public static <T> void dispatch(T moduleCallback, boolean sticky, boolean debug) {
        if (debug) {
            // Logged before the null check, so a null event still shows up as sent.
            Logger2.debug(CoreEventBus.class, "send callback: %s, sticky: %b", moduleCallback, sticky);
        }
        if (moduleCallback == null) {
            logError("moduleCallback == null");
            return;
        }
        try {
            if (sticky) {
                getEventBus().postSticky(moduleCallback);
            } else {
                getEventBus().post(moduleCallback);
            }
        } catch (Exception e) {
            // Also catches subscriber exceptions that the bus rethrows when it was built in debug
            // mode, so callers of post never see them.
            crashIfDebug(e, "EventBus exception");
        }
    }

    /**
     * 手动移除粘性事件
     */
    public static void removeSticky(Object object) {
        getEventBus().removeStickyEvent(object);
    }

    /**
     * 注册订阅者
     */
    public static <T> void register(T subscriber) {
        try {
            // greenrobot throws EventBusException, for example, when the object is already
            // registered or has no @Subscribe methods. A NoClassDefFoundError is only warned, and
            // any other exception is reported.
            getEventBus().register(subscriber);
        } catch (EventBusException e) {
            // ignore become subscriber
        } catch (NoClassDefFoundError e) {
            Logger2.warn("CoreUtils", "register error",e);
        } catch (Exception e) {
            crashIfDebug(e, "register error");
        }
    }

    /**
     * 取消订阅
     */
    public static <T> void unregister(T subscriber) {
        try {
            getEventBus().unregister(subscriber);
        } catch (EventBusException e) {
            //ignore become subscriber
        }
    }

    public static void logError(String error, Object... args) {

        // With no Throwable, crashIfDebug reports a new RuntimeException carrying the formatted
        // message.
        crashIfDebug(null, error, args);
    }

    public static void crashIfDebug(Throwable throwable, String format, Object... args) {
        if (throwable != null){
            throwable.printStackTrace();
        }
        if (format == null){
            format = "";
        }

        // The format and args must agree, or String.format throws before anything is logged or
        // reported.
        String error = String.format(format,args);
        Logger2.error("CoreUtils","crashIfDebug: %s.exception:%s", error, throwable != null ? throwable.getMessage() : "");
        // A real Throwable keeps its own stack trace. Otherwise a RuntimeException is made here so
        // the report still has a message, e.g. logError("size == %d", 3) reports
        // RuntimeException("size == 3").
        Logger2.reportError((throwable != null)?throwable:new RuntimeException(error));
    }

    /** Reports the formatted error; a Throwable among the arguments is reported with it. */
    public static void reportError(String format, Object... args) {
        // If several arguments are Throwables, the last one wins. All args, the Throwable
        // included, still feed the format string.
        Throwable t = null;
        for (Object a : args) {
            if (a instanceof Throwable) {
                t = (Throwable) a;
            }
        }
        crashIfDebug(t, format, args);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (CoreEventBus.class) {
                // isDebug is read only here, at build time, so a later setDebug does not change
                // whether subscriber exceptions are rethrown or missing subscribers are logged.
                if (eventBus == null)
                    // 按调试开关配置事件总线
                    eventBus = EventBus.builder()
                            .logNoSubscriberMessages(isDebug())
                            .logSubscriberExceptions(true)
                            .throwSubscriberException(isDebug())
                            //自定义log
                            .logger(new EventBusLogger("CoreEventBus"))
                            .build();
            }
        }
        return eventBus;
    }


    /**
     * Folds java.util.logging levels into Android priorities by threshold: SEVERE and above gives
     * ERROR, WARNING gives WARN, INFO gives INFO, and anything lower, such as CONFIG or FINE,
     * gives DEBUG.
     */
    private static int mapLevel(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return android.util.Log.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return android.util.Log.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return android.util.Log.INFO;
        }
        return android.util.Log.DEBUG;
    }

    /**
     * Sends greenrobot's own log messages into Logger2 under the given tag, with the level mapped
     * by mapLevel.
     */
    private static class EventBusLogger extends AndroidLogger {
        private String tag;

        public EventBusLogger(String tag) {
            super(tag);
            this.tag = tag;
        }

        @Override
        public void log(Level level, String s) {
            Logger2.log(mapLevel(level), tag, s, null, true);
        }

        @Override
        public void log(Level level, String s, Throwable throwable) {
            Logger2.log(mapLevel(level), tag, s, throwable, true);
        }
    }

}
