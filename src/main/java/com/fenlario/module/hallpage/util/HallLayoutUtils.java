package com.fenlario.module.hallpage.util;

import android.app.Activity;
import android.view.View;

import com.lansabex.utils.StatusBarUtil;

/**
 * Lays a hall page out under the status bar, which the hall draws behind.
 */
public final class HallLayoutUtils {
    private HallLayoutUtils() {
    }

    /**
     * Gives the view a top padding of the status bar's height plus extraTop pixels.
     */
    public static void applyLayout(Activity activity, int extraTop, View view) {
        view.setPadding(view.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(activity) + extraTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
