/*
 * SureListener for the diamond-shortage dialog: when the user confirms, it posts a
 * ShowChargeDialogEvent carrying the given master profile on the EventBus.
 */
package com.vellara.app.user.ui.present

import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.user.ui.mall.event.ShowChargeDialogEvent as DiamondShortageEvent
import com.vellara.app.widgets.dialog.SureListener
import com.dalvenix.core.EventBus

/**
 * 钻石不足弹窗确认后发送事件
 */
internal class DiamondShortageListener(private val profile: IMasterProfile) : SureListener {
    override fun onSure() {
        EventBus.post(DiamondShortageEvent(profile))
    }
}
