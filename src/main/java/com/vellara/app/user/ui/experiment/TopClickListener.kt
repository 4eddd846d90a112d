/*
 * Singleton click listener that shows one fixed toast each time it fires.
 */
package com.vellara.app.user.ui.experiment

import android.view.View
import com.dalvenix.core.ui.ToastUtils

internal object TopClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ToastUtils.show3("置顶")
    }
}
