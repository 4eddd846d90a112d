package com.vellara.app.user.ui.decorate

import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent

/**
 * The decorate page as DecoratorPresenter reaches it: an item picked on a dress page, or a prop
 * picked on the prop page.
 */
interface DecoratorView {
    fun onModeChanged(event: DecorateHeaderSwitchEvent)

    fun onDressChanged(event: PropHeaderSwitchEvent)

    fun onValueChanged(value: Int)

    fun onStatusChanged(status: Int)
}
