/*
 * Thin wrappers over DensityUtil; only the context-free getScreenWidth reads the display itself.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.res.Resources;

/** Another name of DensityUtil, with the screen width of the system display as well. */
public final class ScreenUtils {
    /**
     * dip2px and dp2px are the same call with the same result; the overloads without a context
     * leave the choice of metrics to DensityUtil.
     */
    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int sp2px(Context context, float sp) {
        return DensityUtil.sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    /**
     * Needs no context: it reads the metrics of the system resources instead of an app context's.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
