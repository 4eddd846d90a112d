package com.vellara.app.user.ui.mall

/**
 * The mall's screens (the activity and each store's list), as MallPresenter reaches them.
 */
interface MallView {
    fun onStoreChange(event: MallEvent.SwitchHeadEvent) {}

    fun openIntimateFriend(intimateId: Long) {}

    fun onTabReset(tabIndex: Int) {}

    fun onTick(millis: Long) {}

    fun onEvent(event: MallEvent.SwitchHeadEvent) {}

    fun onDressTypeSelected(type: Int) {}

    /** The store of the type given loads its goods again (a purchase or present changed them). */
    fun updateDataIndex(index: Int) {}
}
