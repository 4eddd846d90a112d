/*
 * Cancel callback for a NormalTip dialog that only dismisses the dialog it was built with.
 */
package com.vellara.app.esport.view

import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.NormalTip

class FullTipCancelListener(private val dialog: NormalTip) : CancelListener {
    override fun onCancel() {
        dialog.dismiss()
    }
}
