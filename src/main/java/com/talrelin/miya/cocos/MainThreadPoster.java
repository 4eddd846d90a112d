/*
 * Runs posted tasks on the main thread after the given delay, with a new main-Looper Handler per
 * post, so callers on any thread can use it.
 */
package com.talrelin.miya.cocos;

import android.os.Handler;
import android.os.Looper;

import com.dorratro.tt.cocoslib.IPostToMainDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadPoster implements IPostToMainDelegate {
    MainThreadPoster() {}

    @Override
    public void postToMain(Runnable runnable, long delayMillis) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
