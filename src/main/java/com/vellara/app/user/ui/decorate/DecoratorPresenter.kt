package com.vellara.app.user.ui.decorate

import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands the pages' picks to the decorate page, on the main thread; nothing while no view is
 * attached.
 */
class DecoratorPresenter : BasePresenter<DecoratorView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorateHeaderSwitch(event: DecorateHeaderSwitchEvent) {
        getView()?.onModeChanged(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPropHeaderSwitch(event: PropHeaderSwitchEvent) {
        getView()?.onDressChanged(event)
    }
}
