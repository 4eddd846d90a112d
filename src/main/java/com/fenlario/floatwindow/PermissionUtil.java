/*
 * Decides whether the app may draw overlay windows, and picks the check by API level. From 6.0 it
 * uses Settings.canDrawOverlays, and before that it asks app ops through reflection. Only
 * checkOverlayPermission uses a third check on 8.0 exactly: it tries to add a window. Each check
 * returns false instead of throwing when its probe fails.
 */
package com.fenlario.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 权限相关操作工具
 */
public class PermissionUtil {

    /**
     * Unlike checkOverlayPermission, this uses canDrawOverlays on 8.0 too and never tries adding a
     * window.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkAppOpsPermission(context);
        }
    }

    /**
     * 检测是否有悬浮窗权限，8.0设备通过WindowManager添加窗口来检测
     */
    static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // 8.0
            return checkWindowPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0之后
            return Settings.canDrawOverlays(context);
        } else { // 6.0之前，旧方式判断
            return checkAppOpsPermission(context);
        }
    }

    /**
     * 反射 AppOpsManager 判断是否有悬浮窗权限，4.4及以下直接视为有权限
     */
    static boolean checkAppOpsPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                AppOpsManager manager = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                // checkOp(int, int, String) is found by reflection and is passed the op, the
                // calling uid and the package name, in that order.
                Method dispatch = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
                // 24 为 SYSTEM_ALERT_WINDOW 对应的 op
                int mode = (int) dispatch.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
                //AppOpsManager.MODE_ALLOWED = 0
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any reflection or invocation failure, such as checkOp not being found, is reported
            // as no permission.
            return false;
        }
    }

    /**
     * 通过WindowManager来检测8.0的设备是否有浮窗权限
     * 原理：悬浮窗口无法添加，即是表示无权限
     */
    private static boolean checkWindowPermission(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return false;
            }
            // A zero-size view that takes no focus or touches is added and then removed at once;
            // only the add is the test, and a failure there lands in the catch.
            View toastView = new View(context);
            // This method is only reached on 8.0, from checkOverlayPermission, so there the type
            // chosen is TYPE_APPLICATION_OVERLAY.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            toastView.setLayoutParams(layoutParams);
            windowManager.addView(toastView, layoutParams);
            windowManager.removeView(toastView);
        } catch (Exception e) {
            FloatLogger.log("hasPermissionForO e:" + e.toString());
            return false;
        }
        return true;
    }

}
