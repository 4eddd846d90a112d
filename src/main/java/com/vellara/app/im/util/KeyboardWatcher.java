/*
 * Detects when the soft keyboard opens or closes by watching the global layout of the activity
 * content's first child. On each layout it compares the root view height with the visible window
 * frame. The listener hears only of changes, plus the first reading. A static map keeps one
 * watcher per listener: attach replaces any previous watcher and detach unregisters it.
 */
package com.vellara.app.im.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Strong references from a static map, so each watcher and its view stay alive until detach is
     * called.
     */
    private static HashMap<KeyboardListener, KeyboardWatcher> listeners = new HashMap();
    private View contentView;
    private float density;
    /**
     * Null means no reading yet, so the first layout always reports.
     */
    private Boolean keyboardOpen = null;
    private KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardChanged(boolean z);
    }

    private KeyboardWatcher(Activity activity, KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
        this.contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // The visible frame leaves out the area under the keyboard. For example, a 2000px root
        // with a 1200px visible frame at density 2.75 gives about 291dp covered, which counts as
        // open.
        this.contentView.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as open when more than 200dp of the root view is covered
        boolean isOpen = ((float) (this.contentView.getRootView().getHeight() - (r.bottom - r.top))) / this.density > 200.0f;
        if (this.listener != null && (this.keyboardOpen == null || isOpen != this.keyboardOpen.booleanValue())) {
            this.keyboardOpen = Boolean.valueOf(isOpen);
            this.listener.onKeyboardChanged(isOpen);
        }
    }

    public static void attach(Activity a, KeyboardListener listener) {
        // Detaching first removes any old layout listener before a new watcher is made for the
        // same listener.
        detach(listener);
        listeners.put(listener, new KeyboardWatcher(a, listener));
    }

    public static void detach(KeyboardListener listener) {
        if (listeners.containsKey(listener)) {
            listeners.get(listener).release();
            listeners.remove(listener);
        }
    }

    private void release() {
        // Clearing the listener makes any layout callback still in flight a no-op.
        this.listener = null;
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
