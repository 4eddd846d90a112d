/*
 * Lifecycle callbacks that a view implementing this receives, named after activity and fragment
 * steps, plus an accessor for a delegate LifecycleView.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;

public interface LifecycleView {
    LifecycleView getLifecycleDelegate();

        void onActivityResult(int i, int i2, Intent intent);

        void onCreate();

        void onCreateView();

        void onDestroy();

        void onDestroyView();

        void onNewIntent(Intent intent);

        void onPause();

        void onResume();

        void onStart();

        void onStop();

        void onWindowFocusChanged(boolean z);
}
