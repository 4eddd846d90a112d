/*
 * Static device-identity helpers. Several methods delegate to DeviceIdUtils.INSTANCE. The OAID and
 * user-agent values are read from the default ConfigStore. getFallbackDeviceId derives a stable id
 * from Build fields when UTDevice gives none.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger2;
import com.ut.device.UTDevice;

import java.util.UUID;

public class DeviceInfo {

    public static String getAppDeviceId(Context context) {
        String appDeviceId = DeviceIdUtils.INSTANCE.getDeviceId(context);
        Logger2.info(DeviceInfo.class, "miyaDeviceId = " + appDeviceId);
        return appDeviceId;
    }

    /** The app's own device id (DeviceIdUtils), as the reports name it. */
    public static String getMiyaDeviceId(Context context) {
        return getAppDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return getAppDeviceId(context);
    }

    public static String getUtdid(Context context) {
        String deviceId = UTDevice.getUtdid(context);
        // An empty UTDevice result is replaced by getFallbackDeviceId.
        if (TextUtils.isEmpty(deviceId)) {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getFallbackDeviceId();
                Logger2.info(DeviceInfo.class, "use handy deviceId");
            } else {
                Logger2.info(DeviceInfo.class, "use system deviceId");
            }
        }
        return deviceId;
    }

    public static String getLegacyDeviceId(Context context) {
        return DeviceIdUtils.INSTANCE.getDeviceId(context);
    }

    public static String getOaId(Context context) {
        // Returns "" when nothing has been stored under DEVICE_OA_ID.
        ConfigStore store = ConfigStore.getDefault(context.getApplicationContext());
        return store.getString("DEVICE_OA_ID", "");
    }

    public static String getUa(Context context) {
        ConfigStore store = ConfigStore.getDefault(context.getApplicationContext());
        return store.getString("DEVICE_UA", "");
    }

    public static String getFallbackDeviceId() {
        // part1 is "35" followed by seven digits, each the last digit of a Build string's length.
        // A 12-character BOARD contributes 2, for example, so part1 is always nine characters.
        String part1 = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;
        String part2;

        try {
            // SERIAL is read reflectively. Any failure, including a null value whose toString
            // throws, falls back to the literal "serial".
            part2 = (Build.class.getField("SERIAL").get(null)).toString();
            // The two 32-bit hash codes become the UUID's high and low halves, so the same Build
            // values always give the same id string.
            UUID uuid = new UUID(part1.hashCode(), part2.hashCode());
            return uuid.toString();
        } catch (Exception e) {
            part2 = "serial";
        }
        UUID uuid = new UUID(part1.hashCode(), part2.hashCode());
        return uuid.toString();
    }

    public static String getMacAddress(Context context) {
        WifiInfo wifiInfo = null;
        try {
            WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiMgr.getConnectionInfo();
        } catch (Throwable e) {
            String reason = e.toString();
            Logger2.error(DeviceInfo.class, "getMacAddress failed " + reason);
        }
        // Returns "" when the Wi-Fi service lookup throws or yields no connection info; otherwise
        // it returns whatever WifiInfo reports.
        if (wifiInfo == null) {
            return "";
        }
        return wifiInfo.getMacAddress();
    }

    public static String getDeviceModel() {
        return String.format("%s-%s-%s", new Object[]{Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE});
    }

    public static String getSimInfo(Context context) {
        return "NoSim";
    }
}
