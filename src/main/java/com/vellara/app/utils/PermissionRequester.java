/*
 * Static wrappers over EasyPermissions.requestPermissions. All three public names pass their
 * arguments unchanged to the same call, so any of them can be used.
 */
package com.vellara.app.utils;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for runtime permissions with a rationale; the answer comes to the activity's
 * onRequestPermissionsResult under requestCode.
 */
public final class PermissionRequester {

    /**
     * There are only static members, so there are no instances.
     */
    private PermissionRequester() {
    }

    /**
     * perms arrives and is forwarded as one varargs array, so one call can ask for several
     * permissions under a single requestCode.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String... perms) {
        requestPermissions(activity, rationale, requestCode, perms);
    }

    public static void request(Activity activity, String rationale, int requestCode, String... perms) {
        requestPermissions(activity, rationale, requestCode, perms);
    }
}
