package com.vellara.app.hall.hall.yule.fragment

import com.dalvenix.core.ui.baseview.BaseFragment

/**
 * The page of one sub navigation of a hall tab: its modules' list.
 */
object HallFragmentFactory {
    fun create(tabId: Int, pageId: Int, navName: String, tab: String, navStyle: Int): BaseFragment =
        YuleHallTabSimpleFragment.newInstance(tabId, pageId, navName, tab, navStyle)
}
