/*
 * Singleton click listener that shows one fixed toast on each click.
 */
package com.vellara.app.user.ui.experiment

import android.view.View
import com.dalvenix.core.ui.ToastUtils

internal object DeleteClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        ToastUtils.show3("删除")
    }

}
