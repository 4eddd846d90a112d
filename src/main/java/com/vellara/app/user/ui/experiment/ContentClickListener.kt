/*
 * Singleton click listener that shows one fixed toast message.
 */
package com.vellara.app.user.ui.experiment

import android.view.View
import com.dalvenix.core.ui.ToastUtils

internal object ContentClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        ToastUtils.show3("点击内容")
    }

}
