/*
 * Keeps small values in SharedPreferences by two routes. One is an instance that init() builds
 * over whatever file name and mode it is given. The other is a set of static methods that open the
 * fixed private "xhx" file on each call. The two routes read the same data only when init() was
 * called with PREFERENCE_NAME and Context.MODE_PRIVATE.
 */
package com.dalsarel.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, one SharedPreferences file. getInstance() is null until init().
 */
public class SharedData {
    public static final String PREFERENCE_NAME = "xhx";

    private static SharedData instance;
    private final SharedPreferences preferences;

    private SharedData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call replaces the shared instance, so init() must run before getInstance() is used for
     * any read or write.
     */
    public static void init(Context context, String name, int mode) {
        instance = new SharedData(context.getSharedPreferences(name, mode));
    }

    public static SharedData getInstance() {
        return instance;
    }

    /**
     * Reads 0 when the key is absent; a key stored under another type makes SharedPreferences
     * throw ClassCastException.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Every put opens its own editor. apply() updates the in-memory values at once and writes the
     * file in the background, so a read right after already sees the new value.
     */
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
    // Static forms: the same "xhx" file, opened from the given context, so they work before init().

    private static SharedPreferences preferences(Context context) {
        // Android returns the same SharedPreferences object for a given name within the process,
        // so opening it on every call does not reload the file.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
