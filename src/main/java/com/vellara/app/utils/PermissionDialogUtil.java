/*
 * Shows one permission-explanation dialog at a time, kept in a static field that its dismiss
 * listener clears. Confirming asks the system for the given permissions on API 23 and later.
 */
package com.vellara.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;

public class PermissionDialogUtil {

    static private NormalTip dialog;

    public static void showPermissionTip(final Activity activity, String content, final int requestCode, final String... permissions) {
        // While a dialog is showing, later calls return without change, even for another activity
        // or another set of permissions.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }

        // A dialog that is kept but not showing is replaced by a new one.
        dialog = new NormalTip(activity);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setTitle("温馨提示");
        dialog.setTextCancel("取消");
        dialog.setTextSure("确定");
        dialog.setContent(content);
        dialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                if (Build.VERSION.SDK_INT >= 23) {
                    // The result arrives in the activity's onRequestPermissionsResult with
                    // requestCode. Below API 23 confirming does nothing.
                    activity.requestPermissions(permissions, requestCode);
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field lets the next call build a fresh dialog.
                PermissionDialogUtil.dialog = null;
            }
        });
        dialog.show();
    }
}
