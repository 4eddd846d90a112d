/*
 * Confirm-button listener for the help NormalTip that only closes the dialog it was given.
 */
package com.vellara.app.user.ui.decorate

import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener

internal class HelpTipSureListener(private val popTip: NormalTip) : SureListener {
    override fun onSure() {
        popTip.dismiss()
    }
}
