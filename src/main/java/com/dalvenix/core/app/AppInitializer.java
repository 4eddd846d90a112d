package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.util.CoreHandler;

/**
 * The app-level setup of the main process: the activity stack, the foreground tracking, and the
 * service manager's lifecycle handler.
 */
public final class AppInitializer {
    private static boolean done;

    public static synchronized void init(Application app) {
        if (done) {
            return;
        }
        done = true;
        // Activities report to the Application the platform created, which is the application
        // context, also when app is a host Application created by a DelegatingApplication.
        Context context = app.getApplicationContext();
        Application target = context instanceof Application ? (Application) context : app;
        target.registerActivityLifecycleCallbacks(BaseApp.gStack);
        target.registerActivityLifecycleCallbacks(AppStatus.INSTANCE);
        ServiceManager.getInstance().setHandler(new CoreHandler(Looper.getMainLooper()));
    }
}
