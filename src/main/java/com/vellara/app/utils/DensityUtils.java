/*
 * Static dp-to-pixel and screen-size helpers over DensityUtil. The four dp names all end in the
 * same dp2px call, and screen sizes are measured with the application's context rather than a
 * view's.
 */
package com.vellara.app.utils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

/**
 * Dp to pixels and the screen's size, on the application's display.
 */
public final class DensityUtils {

    /**
     * There are only static members, so there are no instances.
     */
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return DensityUtil.getScreenWidth(BaseApp.getContext());
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return DensityUtil.getScreenHeight(BaseApp.getContext());
    }
}
