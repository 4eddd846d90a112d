package com.vellara.app.room.plugin.cake

import app.proto.CakeProtos

/** What the room's cake pendant (CakeView) shows, as CakeViewPresenter drives it. */
interface CakeViewContract {
    fun loadHeadImage()

    fun showAwardDialog(awards: Array<CakeProtos.CakeAward>?)

    fun setIsOpen(isOpen: Boolean)

    fun showNextDrop()

    fun reloadAnimations()

    fun startRain(award: CakeProtos.CakeDrop?)
}
