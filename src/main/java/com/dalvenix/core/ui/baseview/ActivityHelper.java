package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.view.View;

/** The activity that shows a view (ViewUtils.getActivity). */
public final class ActivityHelper {
    public static Activity getActivity(View view) {
        return ViewUtils.getActivity(view);
    }
}
