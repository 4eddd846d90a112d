package com.vellara.app.util

import android.app.Activity
import com.vellara.app.widgets.dialog.LoadingDialog3

/** Shows the loading dialog over this activity; [cancelable] lets back close it. */
fun Activity.showLoadingDialog(cancelable: Boolean) {
    LoadingDialog3.helper.show(this, cancelable, 0f)
}

/** Closes the loading dialog, if one shows. */
fun Activity.dismissLoadingDialog() {
    LoadingDialog3.helper.dismiss()
}
