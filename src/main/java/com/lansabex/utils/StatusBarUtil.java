package com.lansabex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: transparent bars drawn over the content, with the given view pushed below
 * the bar, and the colour of the bar's icons.
 */
public class StatusBarUtil {

    /** Dark icons, for light screens. */
    public static void setLightMode(Activity activity) {
        setLightIcons(activity, false);
    }

    /** Light icons, for dark screens. */
    public static void setDarkMode(Activity activity) {
        setLightIcons(activity, true);
    }

    /** Black icons when black is true, white ones otherwise. */
    public static void setStatusBarBlack(Activity activity, boolean black) {
        setLightIcons(activity, !black);
    }

    /** Transparent bar over the content; offsetView (may be null) moves down by the bar's height. */
    public static void setTransparentForImageView(Activity activity, View offsetView) {
        setTransparentForWindow(activity, true);
        addTopMargin(activity, offsetView);
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View offsetView) {
        setTransparentForImageView(activity, offsetView);
    }

    /** As setTransparentForImageViewInFragment, with the bar tinted black at alpha (0..255). */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View offsetView) {
        setTransparentForImageView(activity, offsetView);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    public static void setTransparentForWindow(Activity activity, boolean transparent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | layout);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~layout);
        }
    }

    /** Hides the status and navigation bars until the user swipes them in. */
    public static void setImmersive(Activity activity, boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(immersive ? decor.getSystemUiVisibility() | flags : decor.getSystemUiVisibility() & ~flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStateBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    private static void setLightIcons(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void addTopMargin(Activity activity, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }
}
