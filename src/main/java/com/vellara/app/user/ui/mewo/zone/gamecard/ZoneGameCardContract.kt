package com.vellara.app.user.ui.mewo.zone.gamecard

/** The zone's game card view, as its presenter sees it. */
interface ZoneGameCardContract {
    /** Loads the cards again (after the owner has edited them). */
    fun refresh()
}
