package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

/**
 * Joins a view to the lifecycle of the screen that shows it: attached to a window, the view
 * registers with the nearest LifecycleViewHost (the activity), which then hands it each lifecycle
 * call; detached, it unregisters. The calls go on to the view itself.
 */
public class ViewLifecycleDelegate implements LifecycleView {
    private final LifecycleView view;
    private LifecycleViewHost host;
    private boolean created;
    private boolean viewCreated;
    private boolean started;
    private boolean resumed;

    /** view is the LifecycleView it joins to its screen. */
    public ViewLifecycleDelegate(View view) {
        this.view = (LifecycleView) view;
    }

    public void onInit() {
        if (!created) {
            created = true;
            view.onCreate();
        }
    }

    public void onAttach() {
        if (host == null) {
            host = findHost(((View) view).getContext());
            if (host != null) {
                // An attached view's screen has made its views: one joined after that catches up
                // with onCreateView, as with the calls that follow.
                onCreateView();
                host.registerLifecycleView(this);
            }
        }
    }

    public void onDetach() {
        if (host != null) {
            host.unregisterLifecycleView(this);
            host = null;
            if (resumed) {
                onPause();
            }
            if (started) {
                onStop();
            }
        }
    }

    private static LifecycleViewHost findHost(Context context) {
        while (context != null) {
            if (context instanceof LifecycleViewHost) {
                return (LifecycleViewHost) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    @Override
    public LifecycleView getLifecycleDelegate() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate() {
        onInit();
    }

    /** Once a view's life: from the screen's onCreateView or from the view's first attach. */
    @Override
    public void onCreateView() {
        if (!viewCreated) {
            viewCreated = true;
            view.onCreateView();
        }
    }

    @Override
    public void onDestroy() {
        view.onDestroy();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        view.onDestroyView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        view.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        resumed = false;
        view.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        view.onResume();
    }

    @Override
    public void onStart() {
        started = true;
        view.onStart();
    }

    @Override
    public void onStop() {
        started = false;
        view.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        view.onWindowFocusChanged(hasFocus);
    }
}
