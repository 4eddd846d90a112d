/*
 * Builds the bounty hall's sub-page fragments by passing each PHomeEntrySubNav entry's id, name
 * and banner to BountyFragmentFactory, along with this tab's id, nav name and style.
 */
package com.vellara.app.hall.hall.yule.fragment.bounty

import androidx.fragment.app.FragmentManager
import com.fenlario.module.hallpage.ui.home.adapter.HallSubNavAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import plugin_pb.nano.PhomeExt

/**
 * 娱乐大厅悬赏FragmentAdapter
 */
internal class BountySubNavAdapter(fm: FragmentManager, tabId: Int,
                                   navName: String, navStyle: Int, pages : List<Any>?)
    : HallSubNavAdapter(fm, tabId, navName, navStyle, pages) {
    override fun createFragment(position: Int): BaseFragment? {
        pages?.get(position)?.let {
            val page = it as PhomeExt.PHomeEntrySubNav
            val pageId = page.id
            val tab = page.name
            val bANNER = page.banner
            // A non-PHomeEntrySubNav entry throws ClassCastException, and a null list or entry
            // returns null. The last argument is always 0 here.
            return BountyFragmentFactory.create(tabId, pageId, navName, tab, navStyle, bANNER, 0)
        }
        return null
    }
}
