package com.vellara.app.user.ui.mewo.zone

import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.NormalTip

/**
 * Closes the given tip whenever the dialog reports a cancel.
 */
class TipDismissListener(private val tip: NormalTip) : CancelListener {
    override fun onCancel() {
        tip.dismiss()
    }
}
