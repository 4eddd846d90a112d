/*
 * Derives a device identifier as a UUID made from two hash codes. One comes from a digit string
 * built from Build field lengths, the other from the serial number, or from a constant when the
 * serial cannot be read. Every call recomputes it and stores it in the default shared preferences
 * under "fingerprint".
 */
package com.vellara.app.utils;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.UUID;

/**
 * 获取设备指纹
 */
public class DeviceFingerprint {
    private static final String TAG = "g";

    public static String getFingerprint(Context context) {
        String result = null;

        /**
         * 由Build各静态字段长度的个位数拼接而成。
         */
        String longNum = "35" + Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10;
        /**
         * 获取设备的Serial Number
         *
         */
        try {
            // The serial is read by reflection, and any exception it throws falls through to the
            // fallback below.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            // The int hash codes widen to long, so a negative hash fills the top 32 bits of its
            // UUID half with ones.
            result = new UUID(longNum.hashCode(), serial.hashCode()).toString();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fingerprint", result)
                    .commit();
            return result;
        } catch (Exception e) {
        }
        Log.d(TAG, "生成的设备指纹：" + result);
        // 取不到序列号时使用固定值
        result = new UUID(longNum.hashCode(), "serial".hashCode()).toString();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fingerprint", result)
                .commit();
        return result;
    }
}
