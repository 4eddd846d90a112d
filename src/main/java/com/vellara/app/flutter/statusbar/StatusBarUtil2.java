/*
 * Sets the status bar's color, transparency and icon darkness across Android API levels and vendor
 * ROMs. setStatusBarDarkMode first makes the bar transparent through setTranslucentStatusBar. When
 * dark icons are asked for, it picks a type code: 3 on API 23+, otherwise 0 or 1 depending on
 * RomUtil's ROM checks. If none of these apply, it paints the bar black with setStatusBarColor2
 * instead. setStatusBarDarkModeByType sends each code to its setter, and the vendor setters work
 * through reflection and swallow their failures.
 */
package com.vellara.app.flutter.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlario.floatwindow.RomUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.app.BaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil2 {
    /**
     * On API 21+ the window colors the bar itself; on 19–20 the bar is made translucent and
     * SystemBarTintManager draws the color behind it; below 19 nothing changes.
     */
    public static void setStatusBarColor2(final Activity activity, int color) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatusBar(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /***
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // The platform's dimension is looked up by name; getIdentifier yields 0 when it is absent,
        // so the method then returns 0 rather than throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }


    /**
     * 设置透明通知栏
     */
    @TargetApi(19)
    public static void setTranslucentStatusBar(Activity act) {
        Activity activity = act;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Clearing the translucent flag, laying content out under the bar and letting the window
        // draw bar backgrounds is what makes the transparent color below visible while content
        // extends to the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–20 has no status bar color API, so only the translucent flag is available and
            // content draws beneath the bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置透明通知栏，isDark为true时按系统类型改变状态栏字体图标颜色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isDark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Transparency is applied even when isDark is false; in that case nothing else is changed.
        setTranslucentStatusBar(activity);
        if (isDark) {
            // The API level is checked first, so on 23+ the vendor-specific paths are never taken
            // even on those ROMs.
            if (Build.VERSION.SDK_INT >= 23) {
                setStatusBarDarkModeByType(activity, 3);
            } else if (RomUtil.isMiui()) {
                setStatusBarDarkModeByType(activity, 0);
            } else if (RomUtil.isFlyme()) {
                setStatusBarDarkModeByType(activity, 1);
            } else {
                // Reached only below API 23 without a known ROM; on 21–22 this replaces the
                // transparent color set above with opaque black.
                setStatusBarColor2(activity, ColorUtil.parseColor("#000000"));
            }
        }
    }

    /**
     * 已知系统类型时，设置状态栏黑色字体图标。
     *
     * @param type     0:MIUI 1:Flyme 3:android6.0
     */
    public static void setStatusBarDarkModeByType(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Codes other than 0, 1 and 3 match no case and have no effect.
        switch (type) {
            case 0:
                setMiuiDarkStatusBar(activity, true);
                break;
            case 1:
                setMeizuDarkStatusBar(activity, true);
                break;
            case 3:
                setMarshmallowDarkStatusBar(activity);
                break;
        }
    }

    /**
     * android 6.0 改变状态栏字体图标颜色
     */
    public static void setMarshmallowDarkStatusBar(Activity activity) {
        if (activity != null
                && !activity.isDestroyed()
                && !activity.isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This replaces the whole visibility mask, so the LAYOUT_STABLE bit set by
                // setTranslucentStatusBar is dropped and only fullscreen layout plus dark status
                // bar icons remain.
                int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            }
        }
    }

    /**
     * Flyme 改变状态栏字体图标颜色
     */
    public static void setMeizuDarkStatusBar(Activity activity, boolean isFontColorDark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both members exist only on that vendor's LayoutParams; elsewhere getDeclaredField
            // throws and the catch below turns the call into a no-op.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (isFontColorDark) {
                // Only the dark-icon bit is touched, so other vendor bits survive; e.g. value
                // 0b0100 with bit 0b0001 becomes 0b0101, and clearing gives back 0b0100.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The edited params take effect only once they are passed back through setAttributes.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MIUI 改变状态栏字体图标颜色
     */
    public static void setMiuiDarkStatusBar(Activity activity, boolean isFontColorDark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            // On other ROMs this class cannot be loaded, and the resulting exception is caught
            // below.
            Class layoutParams = BaseApp.getApplication().getClassLoader().loadClass("android.view.MiuiWindowManager$LayoutParams");

            // The field is read as a static, so the object passed to getInt is ignored.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);

            // setExtraFlags takes (value, mask): passing the flag as both sets the bit, while 0
            // with the flag as mask clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (isFontColorDark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
