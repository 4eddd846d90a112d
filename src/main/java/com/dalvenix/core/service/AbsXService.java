package com.dalvenix.core.service;

import android.os.Looper;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.CoreHandler;

import android.content.Context;

/**
 * Base of the app's services: an ApiRequest with the main handler and the application context.
 */
public abstract class AbsXService extends ApiRequest {
    private static CoreHandler mainHandler;

    public CoreHandler getHandler() {
        if (mainHandler == null) {
            mainHandler = new CoreHandler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public Context getContext() {
        return BaseApp.getContext();
    }

    /** Posts a service's event on the app's event bus. */
    protected void dispatchEvent(Object event) {
        CoreEventBus.post(event);
    }
}
