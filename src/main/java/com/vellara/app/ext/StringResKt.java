/*
 * Looks up a string resource through the application and formats it when arguments are given.
 */
package com.vellara.app.ext;

import android.app.Application;

import com.dalvenix.core.app.BaseApp;

public final class StringResKt {

    public static final String getResString(Integer resId, Object... args) {
        String result = "";
        if (resId == null) {
            return result;
        }
        Application app = BaseApp.getApplication();
        if (app != null) {
            // Returns "" when resId is null or there is no application; with args, the resource is
            // used as a format string.
            if (args.length != 0) {
                result = app.getResources().getString(resId.intValue(), args);
            } else {
                result = app.getResources().getString(resId.intValue());
            }
        }

        return result;
    }
}
