package com.vellara.app.util

import android.app.Activity
import android.content.Context
import com.dalvenix.core.ui.ToastUtils
import com.vellara.app.widgets.dialog.LoadingDialog3
import com.vellara.app.widgets.dialog.NormalTip

/** The loading spinner over an activity, shown and closed through LoadingDialog3's helper. */
object DialogUtils {
    /** [cancelable] lets back close it; [dimAmount] darkens what lies behind. */
    @JvmStatic
    fun showLoading(activity: Activity, cancelable: Boolean, dimAmount: Float = 0f) {
        LoadingDialog3.helper.show(activity, cancelable, dimAmount)
    }

    /** Shows message in a tip over the activity, closed by its button. */
    @JvmStatic
    fun showMessage(activity: Activity, message: String?) {
        val tip = NormalTip(activity)
        tip.setContent(message)
        tip.show()
    }

    /** Shows message in a toast. */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        ToastUtils.showToast(context, message)
    }

    @JvmStatic
    fun hideLoading(activity: Activity) {
        LoadingDialog3.helper.dismiss()
    }

    /** The names the login pages call. */
    @JvmStatic
    fun showLoadingDialog(activity: Activity, cancelable: Boolean, dimAmount: Float = 0f) = showLoading(activity, cancelable, dimAmount)

    @JvmStatic
    fun dismissLoadingDialog(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun hideLoadingDialog(activity: Activity) = hideLoading(activity)
}
