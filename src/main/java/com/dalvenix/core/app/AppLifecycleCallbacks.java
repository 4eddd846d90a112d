package com.dalvenix.core.app;

import android.content.res.Configuration;

/** The application events an Application hands on. */
public interface AppLifecycleCallbacks {
    void onTerminate();

    void onTrimMemory(int level);

    void onLowMemory();

    void onConfigurationChanged(Configuration newConfig);
}
