package com.vellara.app.common.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Where a view stands on the screen.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** Whether some part of the view is on the screen: shown, attached, and not scrolled away. */
    public static boolean isVisibleOnScreen(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
