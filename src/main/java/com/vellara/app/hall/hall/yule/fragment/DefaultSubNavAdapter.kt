/*
 * Turns each sub-navigation entry into a page fragment by passing its id and name, with the tab's
 * id, nav name and style, to HallFragmentFactory.
 */
package com.vellara.app.hall.hall.yule.fragment

import androidx.fragment.app.FragmentManager
import com.fenlario.module.hallpage.ui.home.adapter.HallSubNavAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import plugin_pb.nano.PhomeExt

/**
 * 默认子导航Adapter
 *
 */
internal class DefaultSubNavAdapter(
    fm: FragmentManager, tabId: Int,
    navName: String, navStyle: Int, pages: List<Any>?
)
    : HallSubNavAdapter(fm, tabId, navName, navStyle, pages) {
    override fun createFragment(position: Int): BaseFragment? {
        pages?.get(position)?.let {
            // Entries must be PhomeExt.PHomeEntrySubNav or the cast throws ClassCastException; a
            // null list or null entry returns null.
            val page = it as PhomeExt.PHomeEntrySubNav
            val pageId = page.id
            val tab = page.name
            return HallFragmentFactory.create(tabId, pageId, navName, tab, navStyle)
        }
        return null
    }
}
