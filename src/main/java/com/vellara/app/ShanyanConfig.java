package com.vellara.app;

/** The one-click login (Shanyan) app ids of the two product flavours. */
public final class ShanyanConfig {
    private static final String APP_ID = "miya";
    private static final String MILU_APP_ID = "milu";

    private ShanyanConfig() {
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getMiluAppId() {
        return MILU_APP_ID;
    }
}
