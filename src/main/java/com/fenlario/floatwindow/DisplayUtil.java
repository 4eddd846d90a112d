/*
 * Static helpers for a floating window: inflating a layout with no parent, reading the screen
 * width and height, and reading the status bar height. Both size getters share one cached Point,
 * which is filled by whichever getter is called first and then reused for the rest of the process.
 */
package com.fenlario.floatwindow;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

class DisplayUtil {

    /**
     * Filled once from the default display, so a later size change such as a rotation is not
     * picked up.
     */
    private static Point screenSize;

    /**
     * 加载控件view根
     */
    static View inflateLayout(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's XML layout params are not applied, so the caller sets
        // params when it adds the view.
        return inflater.inflate(layoutId, null);
    }

    /**
     * 获取屏幕宽(px)
     */
    static int getScreenWidth(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize.x;
    }

    /**
     * 获取屏幕高
     */
    static int getScreenHeight(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize.y;
    }

    /**
     * 获取状态栏高度
     */
    static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework dimen by name and returns 0 when the platform has no such
        // resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
