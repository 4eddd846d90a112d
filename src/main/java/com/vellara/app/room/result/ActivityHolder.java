/*
 * Holds nested wrapper types: ActivityRef keeps a reference to an Activity with no accessor, and
 * ActivityEmptyRef has no members.
 */
package com.vellara.app.room.result;

import android.app.Activity;

public class ActivityHolder {

    public ActivityHolder() {
    }


    public static class ActivityRef {
        private Activity activity;

        public ActivityRef(Activity activity) {
            this.activity = activity;
        }
    }

    public static class ActivityEmptyRef {
    }

}
