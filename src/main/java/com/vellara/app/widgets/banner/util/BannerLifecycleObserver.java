/*
 * Contract for start, stop and destroy callbacks, each handed a LifecycleOwner, as forwarded by
 * BannerLifecycleObserverAdapter.
 */
package com.vellara.app.widgets.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
