package com.vellara.app.user.ui.decorate

/** A decorate page's fragment told whether its tab is the one shown. */
interface TabVisibilityListener {
    fun onTabVisibilityChanged(visible: Boolean)
}
