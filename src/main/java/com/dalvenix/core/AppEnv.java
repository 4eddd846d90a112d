package com.dalvenix.core;

/** The build and server environment the app runs in. */
public final class AppEnv {
    /** True on the product servers (no other environment chosen). */
    public static boolean isPrimaryEnv() {
        return ConfigSwitch.getEnvState();
    }

    public static boolean isDebug() {
        return CoreValue.isDebugMode();
    }

    public static boolean isRelease() {
        return CoreValue.isRelease();
    }

    public static String getVersion() {
        return CoreValue.getVersionName();
    }

    /** The variant product build, whose texts carry a two-character prefix. */
    public static boolean isShiftedText() {
        return ConfigSwitch.isEnabled("miluProduct");
    }
}
