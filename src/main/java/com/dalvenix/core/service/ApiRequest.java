package com.dalvenix.core.service;

import android.os.Bundle;

/**
 * A service as ServiceManager runs it: started once (after the services it depends on, which
 * onStart receives in the order of its DependOn annotation), counted by retain/release, and told of
 * foreground, background, login, logout and the hall data being loaded.
 */
public abstract class ApiRequest {
    private volatile boolean started;
    private int refCount;
    private Bundle arguments;

    public Class<?> getKey() {
        return getClass();
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public synchronized void retain() {
        refCount++;
    }

    public synchronized void release() {
        if (refCount > 0) {
            refCount--;
        }
    }

    public synchronized int getRefCount() {
        return refCount;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void onStart() {
        onStart(new ApiRequest[0]);
    }

    public void onStart(ApiRequest... dependencies) {
    }

    /** Runs once after onStart, off the main thread: the start work that need not hold it. */
    protected void onStartInBackground() {
    }

    public void onDestroy() {
    }

    public void onStop() {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    public void onLogin() {
    }

    public void onLogout() {
    }

    public void onHallModeDataLoadComplete() {
    }
}
