/*
 * bindActivity hangs one layout listener on the activity's decor view, and bindKeyboard sets the
 * callback it reports to. The listener does nothing until both are set, and either call may come
 * first. Each layout pass measures the keyboard again, but the callback hears only changes between
 * shown and hidden.
 */
package com.dalvenix.core.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: the visible frame shrinking by more than a
 * quarter of the screen means the keyboard is up, and the lost height is its height.
 */
public class KeyboardHelper {

    public interface KeyboardCallback {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private View rootView;
    private KeyboardCallback callback;
    /**
     * The last state reported, so repeated layouts with the keyboard up call onKeyboardShown once.
     * It starts false, so a keyboard already hidden at bind time is never reported.
     */
    private boolean shown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (rootView == null || callback == null) {
                return;
            }
            Rect frame = new Rect();
            rootView.getWindowVisibleDisplayFrame(frame);
            int screenHeight = rootView.getRootView().getHeight();
            // Example: a root height of 2000 and a frame bottom of 1200 give 800, which is above
            // 2000 / 4 = 500, so the keyboard counts as shown. A frame bottom of 1900 gives 100,
            // which counts as hidden.
            int keyboardHeight = screenHeight - frame.bottom;
            if (keyboardHeight > screenHeight / 4) {
                if (!shown) {
                    shown = true;
                    callback.onKeyboardShown(keyboardHeight);
                }
            } else if (shown) {
                shown = false;
                callback.onKeyboardHidden();
            }
        }
    };

    public void bindActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void bindKeyboard(KeyboardCallback callback) {
        this.callback = callback;
    }
}
