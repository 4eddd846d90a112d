package com.dalvenix.core.util;

import android.content.Context;

/** Another name of the app's default key-value store, ConfigStore.getDefault. */
public final class PreferenceHelper {
    public static ConfigStore getInstance(Context context) {
        return ConfigStore.getDefault(context);
    }

    public static ConfigStore get(Context context) {
        return ConfigStore.getDefault(context);
    }
}
