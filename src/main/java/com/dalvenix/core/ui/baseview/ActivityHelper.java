package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.view.View;

/** The activity that shows a view (ViewUtils.getActivity). */
public final class ActivityHelper {
    public static Activity getActivity(View view) {
        return ViewUtils.getActivity(view);
    }

    /** Moves the title bar below a translucent status bar by its height. */
    public static void fitTitleBar(Activity activity, View titleBar) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBar,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /** Leaves the screen as the back key does. */
    public static void goBack(Activity activity) {
        activity.onBackPressed();
    }
}
