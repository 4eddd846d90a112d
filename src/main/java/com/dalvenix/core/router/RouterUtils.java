/*
 * Each method hands the link and key to a UriUtils query read and returns its result: one long
 * read, two identical int reads (getInt, getIntParam) and three identical string reads (getString,
 * getStringParam, getParam).
 */
package com.dalvenix.core.router;

import android.net.Uri;

/** Reads a link's query parameters (UriUtils's reads under the names the routers use). */
public final class RouterUtils {
    public static long getLong(Uri uri, String key) {
        return UriUtils.getQueryLong(uri, key);
    }

    public static int getInt(Uri uri, String key) {
        return UriUtils.getQueryInt(uri, key);
    }

    public static int getIntParam(Uri uri, String key) {
        return UriUtils.getQueryInt(uri, key);
    }

    public static String getString(Uri uri, String key) {
        return UriUtils.getQueryString(uri, key);
    }

    public static String getStringParam(Uri uri, String key) {
        return UriUtils.getQueryString(uri, key);
    }

    public static String getParam(Uri uri, String key) {
        return UriUtils.getQueryString(uri, key);
    }
}
