package com.dalvenix.core.service;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;

import android.content.Context;

/**
 * Base of the app's services: an ApiRequest with the main handler and the application context.
 */
public abstract class AbsXService extends ApiRequest {
    private static Handler mainHandler;

    public Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public Context getContext() {
        return BaseApp.getContext();
    }
}
