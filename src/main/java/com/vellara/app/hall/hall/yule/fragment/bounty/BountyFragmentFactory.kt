package com.vellara.app.hall.hall.yule.fragment.bounty

import com.vellara.app.hall.hall.yule.fragment.YuleHallTabSimpleFragment
import com.dalvenix.core.ui.baseview.BaseFragment

/**
 * The page of one second-level nav of the bounty page: its cards' list, as the hall's
 * (HallFragmentFactory); no page shows the banner nor the last argument.
 */
internal object BountyFragmentFactory {
    fun create(tabId: Int, pageId: Int, navName: String, tab: String, navStyle: Int, banner: String, type: Int): BaseFragment =
        YuleHallTabSimpleFragment.newInstance(tabId, pageId, navName, tab, navStyle)
}
