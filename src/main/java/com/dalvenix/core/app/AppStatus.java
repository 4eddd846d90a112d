/*
 * Counts activities that are started but not yet stopped, to tell whether any app screen is
 * visible; AppInitializer registers the shared INSTANCE for the lifecycle callbacks. Only the
 * change from 0 to 1 and from 1 to 0 notifies ServiceManager and posts an AppStateEvent, so moving
 * between activities sends nothing when the next one starts before the previous one stops.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceManager;

/**
 * Foreground/background state of the app, counted from started activities. Going to the
 * foreground or background tells the services and posts an AppEvent2.AppStateEvent.
 */
public final class AppStatus implements Application.ActivityLifecycleCallbacks {
    static final AppStatus INSTANCE = new AppStatus();
    private int started;

    public static boolean isBackground() {
        // This is also true before any activity has started.
        return INSTANCE.started <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            ServiceManager.getInstance().dispatchForeground();
            CoreEventBus.post(new AppEvent2.AppStateEvent(AppEvent2.AppStateEvent.FOREGROUND));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero on a stop that has no matching start.
        if (started > 0 && --started == 0) {
            ServiceManager.getInstance().dispatchBackground();
            CoreEventBus.post(new AppEvent2.AppStateEvent(AppEvent2.AppStateEvent.BACKGROUND));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
