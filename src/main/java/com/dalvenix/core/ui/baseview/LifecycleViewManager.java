/*
 * Keeps one state, from DESTROYED up to RESUMED, that each lifecycle call of the screen sets
 * before it fans the call out to the registered views. A view registered late uses that state to
 * catch up with onStart and onResume, but not onCreateView.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The views registered with a screen (activity, fragment or dialog): each lifecycle call of the
 * screen goes to every registered view. A view registered after the screen has started catches up
 * with the calls it missed.
 */
public class LifecycleViewManager implements LifecycleViewHost {
    /**
     * The ordered values allow registerLifecycleView to compare states with >=. The manager begins
     * at CREATED, and onStop and onPause step it back down.
     */
    private static final int DESTROYED = 0;
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    private final List<LifecycleView> views = new ArrayList<>();
    private int state = CREATED;

    @Override
    public void registerLifecycleView(LifecycleView view) {
        // Null and already registered views are ignored, so no view is called twice. With state
        // RESUMED, a new view gets onStart and then onResume.
        if (view == null || views.contains(view)) {
            return;
        }
        views.add(view);
        if (state >= STARTED) {
            view.onStart();
        }
        if (state >= RESUMED) {
            view.onResume();
        }
    }

    @Override
    public void unregisterLifecycleView(LifecycleView view) {
        views.remove(view);
    }

    /**
     * Each dispatch walks a snapshot, so a view may register or unregister during a callback
     * without breaking the loop. Views added mid-dispatch miss that call.
     */
    private List<LifecycleView> copy() {
        return new ArrayList<>(views);
    }

    public void onCreateView() {
        state = CREATED;
        for (LifecycleView v : copy()) {
            v.onCreateView();
        }
    }

    public void onStart() {
        state = STARTED;
        for (LifecycleView v : copy()) {
            v.onStart();
        }
    }

    public void onResume() {
        state = RESUMED;
        for (LifecycleView v : copy()) {
            v.onResume();
        }
    }

    public void onPause() {
        state = STARTED;
        for (LifecycleView v : copy()) {
            v.onPause();
        }
    }

    public void onStop() {
        state = CREATED;
        for (LifecycleView v : copy()) {
            v.onStop();
        }
    }

    /**
     * Leaves the state unchanged and keeps the views registered; only onDestroy drops them.
     */
    public void onDestroyView() {
        for (LifecycleView v : copy()) {
            v.onDestroyView();
        }
    }

    public void onDestroy() {
        state = DESTROYED;
        for (LifecycleView v : copy()) {
            v.onDestroy();
        }
        // After destruction the list is empty, so later calls reach no view until views register
        // again.
        views.clear();
    }

    public void onNewIntent(Intent intent) {
        for (LifecycleView v : copy()) {
            v.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleView v : copy()) {
            v.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (LifecycleView v : copy()) {
            v.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Visibility changes of a fragment in the stack map to resume and pause, which also set the
     * state to RESUMED and STARTED.
     */
    public void onSupportVisible() {
        onResume();
    }

    public void onSupportInvisible() {
        onPause();
    }
}
