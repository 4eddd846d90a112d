/*
 * Converts between dp and pixels and reads strings, colors and screen height, mostly through
 * KerryApp's resources; only dipTopx and the one-argument getScreenHeight use the caller's
 * context.
 */
package com.dalsarel;

import android.content.Context;

/**
 * Unit conversions and resource look-ups against the application (KerryApp).
 */
public class DisplayUtil {

    public static Context getContext() {
        return KerryApp.getContext();
    }

    public static Context getAppContext() {
        return KerryApp.getContext();
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dip2px(float dp) {
        return (int) (dp * KerryApp.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    /**
     * Rounds the same way in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which is 10.
     */
    public static int px2dp(float px) {
        return (int) (px / KerryApp.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return KerryApp.getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return KerryApp.getResources().getColor(resId);
    }

    public static int getScreenHeight() {
        return KerryApp.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
