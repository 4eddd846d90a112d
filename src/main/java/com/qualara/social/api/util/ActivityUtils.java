/*
 * Helpers that find the Activity behind a Context and read string entries from the application's
 * manifest meta-data.
 */
package com.qualara.social.api.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.TintContextWrapper;

public class ActivityUtils {

    public static Activity getActivity(Context ctx) {
        if (ctx instanceof Activity) {
            return (Activity) ctx;
        }

        // A theme wrapper is accepted only when its direct base is an Activity; a deeper wrapper
        // that is not a TintContextWrapper falls through to the exception.
        if ((ctx instanceof ContextThemeWrapper) && (((ContextThemeWrapper) ctx).getBaseContext() instanceof Activity)) {
            return (Activity) ((ContextWrapper) ctx).getBaseContext();
        }

        // The base context of a TintContextWrapper is unwrapped further until an Activity is found.
        if (ctx instanceof TintContextWrapper) {
            return getActivity(((ContextWrapper) ctx).getBaseContext());
        }

        throw new IllegalStateException("context is not an activity!");
    }

    public static String getMetaData(Context context, final String name) {
        String result = "";
        try {
            // A missing key makes getString return null, while any exception keeps the initial
            // empty value, so callers must handle both results.
            ApplicationInfo meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = meta.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
