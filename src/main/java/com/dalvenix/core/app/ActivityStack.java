/*
 * Tracks the app's live activities in creation order, plus the one that is currently resumed, fed
 * by the platform's activity lifecycle callbacks once this object is registered with an
 * Application. Creation appends and destruction removes, so the last entry is the top and the
 * first is the root. Resume and pause set and clear the resumed slot. The queries and callbacks
 * share one lock on this object, and the unsynchronized getters only forward to synchronized ones.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in creation order, kept by the activity lifecycle callbacks; the top
 * is the last created one still alive.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Oldest first. An activity appears at most once, because onActivityCreated removes it before
     * appending.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity topActivity() {
        return getTopActivity();
    }

    /** The resumed activity, else the top one. */
    public synchronized Activity getCurrentActivity() {
        // Between a pause and the next resume the slot is null, so this falls back to the newest
        // created activity that is still alive.
        return resumed != null ? resumed : getTopActivity();
    }

    public Activity currentActivity() {
        return getCurrentActivity();
    }

    public Context getTopContext() {
        return getTopActivity();
    }

    public synchronized Activity getRootActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /** The activity under the top one. */
    public synchronized Activity getPreviousActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    public synchronized boolean contains(Class<?> clazz) {
        for (Activity a : activities) {
            // Exact class match, so an instance of a subclass of clazz does not count.
            if (a.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    public boolean hasActivity(Class<?> clazz) {
        return contains(clazz);
    }

    public synchronized int size() {
        return activities.size();
    }

    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            // Finishing works on a snapshot taken under the lock, so the loop does not depend on
            // removals that onActivityDestroyed makes to the list meanwhile.
            copy = new ArrayList<>(activities);
        }
        for (Activity a : copy) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps the same instance from being listed twice and moves it to the top.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // The slot is cleared only when the paused activity is the recorded one, so a late pause
        // of an older activity does not wipe out a newer resume.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }
}
