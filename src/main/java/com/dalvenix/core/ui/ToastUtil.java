package com.dalvenix.core.ui;


/** The app's name for ToastUtils: a short toast of a text or a string resource. */
public class ToastUtil extends ToastUtils {
    public static void show(int resId) {
        showResId(resId);
    }

    public static void show(android.content.Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(String msg) {
        show3(msg);
    }

    public static void toast(String msg) {
        show3(msg);
    }

    public static void showRes(int resId) {
        showResId(resId);
    }
}
