/*
 * Activity helpers that run loading-dialog and toast calls on the UI thread, so callers may use
 * them from any thread.
 */
package com.vellara.app.ext;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvenix.core.ui.ToastUtil;
import com.vellara.app.widgets.dialog.LoadingDialog3;

/**
 * 和页面UI交互相关工具
 */
public final class ActivityUiKt {
    public static final void showLoading(final Activity showLoading, final boolean cancelable, final float dimAmount) {
        showLoading.runOnUiThread(new Runnable() {
            public final void run() {
                LoadingDialog3.helper.show(showLoading, cancelable, dimAmount);
            }
        });
    }

    public static final void hideLoading(Activity hideLoading) {
        // One shared runnable is reused, since dismissing needs no arguments.
        hideLoading.runOnUiThread(HideLoadingRunnable.INSTANCE);
    }

    public static final void showToast(final Activity showToast, final String message) {
        // Null or empty messages show nothing and post no work.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showToast.runOnUiThread(new Runnable() {
            public final void run() {
                ToastUtil.show(message);
            }
        });
    }

    // 默认参数版本：mask 第 1 位使用 cancelable=true，第 2 位使用 dimAmount=0
    public static void showLoading(Activity activity, boolean cancelable, float dimAmount, int mask, Object obj) {
        // Example: mask 3 shows a cancelable dialog with dimAmount 0 whatever was passed, while
        // mask 0 keeps the given values; obj is ignored.
        if ((mask & 1) != 0) {
            cancelable = true;
        }
        if ((mask & 2) != 0) {
            dimAmount = 0.0f;
        }
        showLoading(activity, cancelable, dimAmount);
    }

}
