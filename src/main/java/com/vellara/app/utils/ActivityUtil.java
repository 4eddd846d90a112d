/*
 * Tells whether an activity can no longer be used. A null activity or a finishing one counts as
 * dead, and from API 17 on a destroyed one does too.
 */
package com.vellara.app.utils;

import android.app.Activity;
import android.os.Build;

public final class ActivityUtil {

    public static final ActivityUtil instance = new ActivityUtil();

    private ActivityUtil() {

    }

    public static final boolean isActivityDead(Activity activity) {
        if (activity == null) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 17) {
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }
}
