// Stand-in for Umeng's DeviceConfig: no device identifiers are available from it here.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public final class DeviceConfig {

    private DeviceConfig() {
    }

    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
