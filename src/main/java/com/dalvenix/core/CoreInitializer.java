package com.dalvenix.core;

import android.app.Application;

/** Sets up the core's values (process, tag, flags, log paths, screen, package) for the app. */
public final class CoreInitializer {
    public static void init(Application app) {
        CoreValue.init(app);
        ConfigSwitch.init(app);
    }
}
