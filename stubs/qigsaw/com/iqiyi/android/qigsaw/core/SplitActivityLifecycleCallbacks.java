// Stand-in for qigsaw's SplitActivityLifecycleCallbacks (lifecycle of activities that live in splits).
package com.iqiyi.android.qigsaw.core;

import android.app.Activity;
import android.os.Bundle;

import com.iqiyi.android.qigsaw.core.splitreport.SplitBriefInfo;

/**
 * This stub does not implement Application.ActivityLifecycleCallbacks, unlike qigsaw's class,
 * which does and forwards split activities' events here.
 */
public abstract class SplitActivityLifecycleCallbacks {

    public abstract void onSplitActivityCreated(SplitBriefInfo briefInfo, Activity activity, Bundle savedInstanceState);

    public abstract void onSplitActivityStarted(SplitBriefInfo briefInfo, Activity activity);

    public abstract void onSplitActivityResumed(SplitBriefInfo briefInfo, Activity activity);

    public abstract void onSplitActivityPaused(SplitBriefInfo briefInfo, Activity activity);

    public abstract void onSplitActivityStopped(SplitBriefInfo briefInfo, Activity activity);

    public abstract void onSplitActivitySaveInstanceState(SplitBriefInfo briefInfo, Activity activity, Bundle outState);

    public abstract void onSplitActivityDestroyed(SplitBriefInfo briefInfo, Activity activity);
}
