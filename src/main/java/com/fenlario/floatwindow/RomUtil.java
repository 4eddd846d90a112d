package com.fenlario.floatwindow;

import android.os.Build;

/**
 * Before Android 6.0 the overlay permission is granted at install, except on ROMs that added their
 * own switch for it.
 */
public class RomUtil {

    public static boolean isMiui() {
        return !getProp("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean needOverlayPermission() {
        return isMiui() || isFlyme();
    }

    private static String getProp(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
