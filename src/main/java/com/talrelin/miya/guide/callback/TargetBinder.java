/*
 * Links a target view with a GuideHandle; implementations decide how.
 */
package com.talrelin.miya.guide.callback;

import android.view.View;

import com.talrelin.miya.guide.a.GuideHandle;

public interface TargetBinder {
    void bindTarget(View view, GuideHandle guideHandle);
}
