package com.dalvenix.core.util;

import android.content.Context;

/** Device values for the requests: a generated device id, the stored OAID and user agent, the screen width. */
public final class DeviceUtils {
    /** An id from the device SDK, or one built from the build properties when it gives none. */
    public static String tryToGetDeviceId(Context context) {
        return DeviceInfo.getUtdid(context);
    }

    public static String getOaid(Context context) {
        return DeviceInfo.getOaId(context);
    }

    public static String getUserAgent(Context context) {
        return DeviceInfo.getUa(context);
    }

    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Web pages draw in software on devices older than KitKat's Chromium web view. */
    public static boolean needSoftwareLayer() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT;
    }
}
