package com.dalvenix.core.ui;

/** Another name of the app's toast: shows a short message. */
public final class ToastHelper {
    public static void show(String msg) {
        ToastUtils.show3(msg);
    }

    public static void showToast(String msg) {
        ToastUtils.show3(msg);
    }
}
