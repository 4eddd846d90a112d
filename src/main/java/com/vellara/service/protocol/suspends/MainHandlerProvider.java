/*
 * Acts as a zero-argument Kotlin function that ReqBuilder's lazy delegate invokes once to build a
 * Handler bound to the main looper, where lifecycle observer changes are posted.
 */
package com.vellara.service.protocol.suspends;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 懒加载主线程 Handler
 */
final class MainHandlerProvider extends Lambda implements Function0 {

    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    MainHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createHandler();
    }

    public final Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
