/*
 * Bridges annotation-driven AndroidX lifecycle events to a BannerLifecycleObserver. Once
 * registered with a Lifecycle, ON_START, ON_STOP and ON_DESTROY each log their name, then call the
 * matching observer method. The owner passed along is always the one stored at construction, since
 * the annotated handlers take no arguments.
 */
package com.vellara.app.widgets.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalvenix.core.log.Logger;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    private final LifecycleOwner mLifecycleOwner;
    private final BannerLifecycleObserver mObserver;

    public BannerLifecycleObserverAdapter(LifecycleOwner lifecycleOwner,
        BannerLifecycleObserver observer) {
        mLifecycleOwner = lifecycleOwner;
        mObserver = observer;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.log("onStart");
        mObserver.onStart(mLifecycleOwner);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.log("onStop");
        mObserver.onStop(mLifecycleOwner);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.log("onDestroy");
        mObserver.onDestroy(mLifecycleOwner);
    }
}
