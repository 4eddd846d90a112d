/*
 * A singleton facade over android.util.Log. Each method runs Kotlin's null check on tag and msg,
 * which throws on null, and then forwards to the Android method of the same level. There are eight
 * overloads: each of the four levels comes with and without a Throwable.
 */
package com.dorratro.tt.core.log;

import kotlin.jvm.internal.Intrinsics;

public final class Log {

    /**
     * The private constructor makes this the only instance, so callers write Log.INSTANCE.i(...)
     * and so on.
     */
    public static final Log INSTANCE = new Log();

    private Log() {
    }

    /**
     * android.util.Log returns an int, which these wrappers drop because they return void. A null
     * check failure throws before anything reaches the Android log.
     */
    public final void i(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.i(tag, msg);
    }

    public final void w(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.w(tag, msg);
    }

    public final void d(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.d(tag, msg);
    }

    public final void e(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.e(tag, msg);
    }

    /**
     * The null check is applied to tag and msg only; thr is passed on as given.
     */
    public final void i(String tag, String msg, Throwable thr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.i(tag, msg, thr);
    }

    public final void w(String tag, String msg, Throwable thr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.w(tag, msg, thr);
    }

    public final void d(String tag, String msg, Throwable thr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.d(tag, msg, thr);
    }

    public final void e(String tag, String msg, Throwable thr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.e(tag, msg, thr);
    }
}
