/*
 * Shows short toasts from any thread, always through the application context and the main thread.
 * Calls from other threads are posted to the main looper. Each toast is built fresh from a custom
 * layout with its text capped at 80% of screen width. On API level 25 the toast's internal handler
 * is swapped through reflection before showing, and exceptions from showing are reported rather
 * than thrown.
 */
package com.dalvenix.core.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.garradex.miya.core.R;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger2;

import java.lang.reflect.Field;

/**
 * 对toast的统一管理类
 */
public class ToastUtils {

    /**
     * 显示Toast；非调试版本中含有"com."的消息只打印日志
     *
     * @param msg
     */
    public static void show(String msg) {
        show3(msg);
    }

    /**
     * In non-debuggable builds a message containing "com." is only logged; a null message takes
     * the toast path and is dropped later as empty.
     */
    public static void show3(String msg) {
        if (CoreValue.isDebuggable() || msg == null || !msg.contains("com.")) {
            showToast(CoreValue.application.getApplicationContext(), msg);
        } else {
            Logger2.info("Prompt", "show(),msg:" + msg);
        }
    }


    /**
     * 显示字符串资源
     */
    public static void showResId(int resId) {
        String msg = CoreValue.application.getString(resId);
        showToast(CoreValue.application.getApplicationContext(), msg);
    }

    /**
     * 长时间显示系统Toast
     *
     * @param msg
     */
    public static void showLong(String msg) {
        // Unlike the other entry points, this shows a plain system toast with the default layout
        // on the calling thread, with no empty-text check.
        Toast.makeText(CoreValue.application.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 打印日志并显示Toast
     *
     * @param msg
     */
    public static void showShort(String msg) {
        Logger2.debug("Prompt", "showShort %s", msg);
        showDefault(msg);
    }

    public static void showDefault(String msg) {
        showToast(CoreValue.application.getApplicationContext(), msg);
    }

    public static void showToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        // A toast needs a thread with a Looper, so calls from other threads are posted to the main
        // looper; the application context is captured so the posted task holds no activity.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final Context appContext = context.getApplicationContext();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(appContext, text);
                }
            });
        } else {
            showCustomToast(context.getApplicationContext(), text);
        }
    }

    public static void showCustomToast(Context context, String text) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }

        Context application = context.getApplicationContext();
        View toastRoot = LayoutInflater.from(application).inflate(R.layout.eplay_toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.textView1);
        int width = getScreenWidth();
        // For example, a 1080-pixel-wide screen gives a maximum text width of 864 pixels.
        int maxWidth = (int) (width * 0.8);
        textView.setMaxWidth(maxWidth);
        textView.setText(text);
        // CompatToast runs the handler hook first on API 25 and reports any exception from show
        // through CrashProxy instead of passing it to the caller.
        Toast mToast = new CompatToast(application);
        mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(toastRoot);
        mToast.show();
    }

    private static class CompatToast extends Toast {
        public CompatToast(Context context) {
            super(context);
        }

        @Override
        public void show() {
            try {
                if (isApi25()) {
                    hookToast(this);
                }
                super.show();
            } catch (Exception e) {
                CrashProxy.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads Toast's private mTN field and its mHandler, then replaces that handler with a
     * CompatHandler built around it. Any reflection failure is logged and the toast is shown
     * unchanged.
     */
    private static void hookToast(Toast toast) {
        try {
            Field field = Toast.class.getDeclaredField("mTN");
            field.setAccessible(true);
            Object TN = field.get(toast);
            Field fieldHandler = TN.getClass().getDeclaredField("mHandler");
            fieldHandler.setAccessible(true);
            Handler handler = (Handler) fieldHandler.get(TN);
            fieldHandler.set(TN, new CompatHandler(handler));
        } catch (Exception e) {
            Logger2.error("ToastCompt", "the toast exception is:" + e.getMessage());
        }
    }

    protected static boolean isApi25() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    public static int getScreenWidth() {
        Context c = CoreValue.application.getApplicationContext();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
