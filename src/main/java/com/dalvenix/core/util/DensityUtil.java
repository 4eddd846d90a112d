/*
 * Turns dp and sp into pixel counts from a context's display metrics, or from the system
 * resources' metrics when the context is null. The many aliases all lead to dp2px(Context, float),
 * so they round alike.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Converts dp and sp to pixels (rounded), and reads the screen size. */
public final class DensityUtil {
    /**
     * Null falls back to Resources.getSystem(), so the context-free overloads work without any
     * context.
     */
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 10 dp at density
        // 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2px(int dp) {
        return dp2px(null, (float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dip2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    /** The dp value in pixels, rounded down, as for a view offset. */
    public static int dipToPixelOffset(Context context, float dp) {
        // No 0.5 is added, so 10 dp at density 2.75 gives 27 here against 28 from dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int sp2px(Context context, float sp) {
        // applyDimension scales sp by the metrics' scaledDensity, which follows the user's font
        // size, then this rounds as dp2px does.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
