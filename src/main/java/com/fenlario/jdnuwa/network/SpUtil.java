/*
 * Wraps one private preferences file, "nuwa_update", behind a lazily made shared instance whose
 * int and long getters return 0 for a missing key.
 */
package com.fenlario.jdnuwa.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upgrade module's own preferences file.
 */
public class SpUtil {
    private static SpUtil sInstance;
    private final SharedPreferences preferences;

    private SpUtil(Context context) {
        // The application context is used, so the shared instance keeps no reference to the
        // activity that first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences("nuwa_update", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SpUtil(context);
        }
        return sInstance;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background; a read right after still sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
