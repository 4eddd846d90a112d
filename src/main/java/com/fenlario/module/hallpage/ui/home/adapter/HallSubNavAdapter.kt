/*
 * Presents an optional list of sub-navigation entries to a fragment pager as its page count,
 * titles and ids.
 */
package com.fenlario.module.hallpage.ui.home.adapter

import androidx.fragment.app.FragmentManager
import com.dalvenix.core.log.Logger
import proto.hall.HallBeans

abstract class HallSubNavAdapter(fragmentManager: FragmentManager, val tabId: Int, val navName: String, val navStyle: Int, val pages: List<Any>?) : BaseFragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        // A null list yields zero pages.
        return pages?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null list returns null here instead of failing on the index lookup.
        val item = pages?.get(position) ?: return null
        // Every element must be a PHomeEntrySubNav, or this cast throws.
        val subNav = item as HallBeans.PHomeEntrySubNav
        Logger.info("HallFunc", "page title name: ${subNav.name}")
        return subNav.name
    }

    fun getPageId(position: Int): Int? {
        val item = pages?.get(position) ?: return null
        val subNav = item as HallBeans.PHomeEntrySubNav
        Logger.info("HallFunc", "page title id: ${subNav.id}")
        return subNav.id
    }
}
