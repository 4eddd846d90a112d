package com.dalvenix.core.router;

import android.net.Uri;

/** Reads a link's query parameters (UriUtils's reads under the names the routers use). */
public final class RouterUriUtils {
    public static long getLong(Uri uri, String key) {
        return UriUtils.getQueryLong(uri, key);
    }

    public static boolean getBoolean(Uri uri, String key) {
        return UriUtils.getQueryBoolean(uri, key);
    }
}
