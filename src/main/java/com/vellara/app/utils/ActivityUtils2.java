package com.vellara.app.utils;

import android.app.Activity;
import android.view.View;

import com.lansabex.utils.StatusBarUtil;

/**
 * Page chrome shared by the message pages.
 */
public class ActivityUtils2 {
    /** The title bar moved below the translucent status bar. */
    public static void adjustTitleBar(Activity activity, View titleBar) {
        StatusBarUtil.setTranslucentForImageViewInFragment(activity, 0, titleBar);
    }

    /** Leaves the page the way the back key does. */
    public static void goBack(Activity activity) {
        activity.onBackPressed();
    }
}
