package com.talrelin.miya;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter keeps the Application it was first started with (a phone has one); each test of a run
 * starts its own, so a route opened without a context is pointed at the running one while a test
 * runs, and back afterwards.
 */
public final class RouteContext {
    private static Object kept;

    private RouteContext() {
    }

    public static void useRunningApplication() throws ReflectiveOperationException {
        kept = field().get(null);
        field().set(null, RuntimeEnvironment.getApplication());
    }

    public static void restore() throws ReflectiveOperationException {
        field().set(null, kept);
    }

    private static Field field() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        return context;
    }
}
