package com.talrelin.miya.guide.view;

import android.app.Activity;

import com.talrelin.miya.guide.a.Guide;

/**
 * Makes the guide of a type for an activity; GuideViewManage lays it over the activity.
 */
public final class GuideFactory {
    public static final GuideFactory instance = new GuideFactory();

    private GuideFactory() {
    }

    public Guide createGuide(final Activity activity, final String type) {
        return new Guide() {
            @Override
            public void show() {
                GuideViewManage.instance.show(activity, type, null);
            }
        };
    }
}
