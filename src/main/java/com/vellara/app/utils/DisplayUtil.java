/*
 * Converts dp to pixels and reads the screen size and density. Every call goes through
 * ConfigSwitch.appContext, which must already be set.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalvenix.core.ConfigSwitch;

public class DisplayUtil {

    public static int dp2px(float dpValue) {
        final float scale = ConfigSwitch.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the default display's width in pixels, which changes when the screen rotates.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ConfigSwitch.appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ConfigSwitch.appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static float getDensity() {
        return ConfigSwitch.appContext.getResources().getDisplayMetrics().density;
    }
}
