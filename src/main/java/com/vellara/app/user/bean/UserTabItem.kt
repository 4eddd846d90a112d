package com.vellara.app.user.bean

/**
 * One entry of the "me" page's grids: its title, icon and the key its tap is dispatched on, and
 * whether it shows a red dot.
 */
class UserTabItem(val title: String, val iconRes: Int, val key: String) {
    var redPoint: Boolean = false
}
