package com.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * A platform's login (token, user id, expiry) kept in its own preferences file, one per platform
 * name and version.
 */
public class PlatformDb {
    private final SharedPreferences prefs;

    public PlatformDb(Context context, String platformName, int version) {
        prefs = context.getSharedPreferences("share_" + platformName + "_" + version, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putToken(String token) {
        put("token", token);
    }

    public void putUserId(String userId) {
        put("userId", userId);
    }

    /** The token lasts expiresIn seconds from now. */
    public void putExpiresIn(int expiresIn) {
        prefs.edit().putLong("expiresTime", System.currentTimeMillis() + expiresIn * 1000L).apply();
    }

    boolean isValid() {
        return !TextUtils.isEmpty(prefs.getString("token", null))
                && System.currentTimeMillis() < prefs.getLong("expiresTime", 0);
    }
}
