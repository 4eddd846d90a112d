/*
 * Bundles a Context, a Uri and an ARouter navigation callback for one routing pass. It also
 * watches the lifecycle owner found for the Context, so that both the Context and the callback are
 * dropped once that owner is destroyed.
 */
package com.dalvenix.core.router;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dalvenix.core.ui.baseview.LifecycleOwnerFinder;

/**
 * 实现路由请求
 */
public class UriRequest implements LifecycleObserver {

    private Context context;
    private Uri uri;
    private NavigationCallback callback;

    public UriRequest(){}

    /**
     * Registers for lifecycle events only when LifecycleOwnerFinder resolves an owner for the
     * context; otherwise the references are simply kept.
     */
    public UriRequest(Context context, Uri uri, NavigationCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;

        LifecycleOwner owner = LifecycleOwnerFinder.instance.findLifecycleOwner(context);
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onContextDestroy() {
        // Handlers check getContext() for null before navigating, so clearing it here stops
        // navigation for a request whose screen is gone.
        context = null;
        callback = null;
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public NavigationCallback getNavigationCallback() {
        return callback;
    }

    public NavigationCallback getCallback() {
        return callback;
    }
}
