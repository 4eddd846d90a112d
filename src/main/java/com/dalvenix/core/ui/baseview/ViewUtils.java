/*
 * Finds the Activity behind a view by peeling each ContextWrapper layer off the view's context
 * until one is an Activity.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** The activity that shows a view. */
public final class ViewUtils {
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // A context that is no ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
