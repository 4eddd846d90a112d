/*
 * Decides whether a touch lands outside an EditText by comparing the event's coordinates with the
 * view's box in window coordinates.
 */
package com.vellara.app.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextTouchUtil {

    public static final EditTextTouchUtil instance = new EditTextTouchUtil();

    private EditTextTouchUtil() {
        super();
    }

    /**
     * The event's x and y are compared with window positions, so they must also be
     * window-relative. For an EditText at (100, 200) sized 300 by 80, a touch is inside only when
     * 100 < x < 400 and 200 < y < 280, so a touch on an edge counts as outside. Any other view
     * type returns false.
     */
    public final boolean isTouchOutside(View view, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (view instanceof EditText) {
            int[] location = new int[]{0, 0};

            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + ((EditText) view).getHeight();
            int right = left + ((EditText) view).getWidth();
            return event.getX() > (float) left && event.getX() < (float) right && event.getY() > (float) top
                    && event.getY() < (float) bottom ? false : true;
        } else {
            return false;
        }
    }
}
