package com.fenlario.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks the user for the overlay permission. It exists once a float window has been built; the
 * window shows on its next show() after the permission is given.
 */
public class FloatPermissionHelper {
    private static FloatPermissionHelper sInstance;
    private final Context context;

    private FloatPermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FloatPermissionHelper getInstance() {
        return sInstance;
    }

    static void init(Context context) {
        if (sInstance == null) {
            sInstance = new FloatPermissionHelper(context);
        }
    }

    /** Opens the system page that grants this app the overlay permission. */
    public void requestPermission() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FloatLogger.log("request overlay permission");
        context.startActivity(intent);
    }
}
