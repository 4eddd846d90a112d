/*
 * Reads typed query parameters from a Uri, turning a missing or unparsable value into an empty
 * string, zero or a caller-chosen default instead of an error.
 */
package com.dalvenix.core.router;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Uri查询参数读取工具
 */
public class UriUtils {
    /**
     * Reads the parameter whose name was set by UriRouter.init, which carries the action.
     */
    public static String getQueryParam(Uri uri) {
        return uri.getQueryParameter(UriRouter.actionParamName);
    }

    public static String getQueryString(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * A missing parameter makes valueOf receive null and throw, so absent, non-numeric or
     * out-of-range text such as "99999999999" all yield 0.
     */
    public static int getQueryInt(Uri uri, String key) {
        try {
            return Integer.valueOf(uri.getQueryParameter(key));
        } catch (Exception e) {
        }
        return 0;
    }

    public static long getQueryLong(Uri uri, String key) {
        try {
            return Long.valueOf(uri.getQueryParameter(key));
        } catch (Exception e) {
        }
        return 0l;
    }

    public static boolean getQueryBoolean(Uri uri, String key) {
        return getQueryBooleanOr(uri, key, false);
    }

    public static boolean getQueryBooleanOr(Uri uri, String key, boolean defaultVal) {
        try {
            String value = uri.getQueryParameter(key);
            if (value == null) {
                return defaultVal;
            }
            // Only the text "true", in any letter case, gives true; any other present value, such
            // as "1" or "yes", gives false rather than the default.
            return Boolean.valueOf(value);
        } catch (Exception e) {
        }
        return defaultVal;
    }
}
