/*
 * Action callback that only dismisses its tip when the action fires.
 */
package com.vellara.app.user.ui.mewo.zone

import com.vellara.app.widgets.dialog.ActionCallback
import com.vellara.app.widgets.dialog.NormalTip

internal class TipDismisser(private val tip: NormalTip) : ActionCallback {
    override fun onAction() {
        tip.dismiss()
    }
}
