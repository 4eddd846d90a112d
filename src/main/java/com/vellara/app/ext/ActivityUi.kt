@file:JvmName("ActivityUiKt")

package com.vellara.app.ext

import android.app.Activity
import android.text.TextUtils
import com.dalvenix.core.ui.ToastUtil
import com.vellara.app.widgets.dialog.LoadingDialog3

/**
 * 和页面UI交互相关工具
 */
fun Activity.showLoading(cancelable: Boolean = true, dimAmount: Float = 0f) {
    runOnUiThread { LoadingDialog3.helper.show(this, cancelable, dimAmount) }
}

fun Activity.hideLoading() {
    runOnUiThread(HideLoadingRunnable.INSTANCE)
}

fun Activity.showToast(message: String?) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    runOnUiThread { ToastUtil.show(message) }
}
