/*
 * Shows one hall sub-nav's list page with this app's refresh header and footer. It reuses an
 * existing presenter while the list already has items and reports each module's exposure through
 * HallReport. newInstance packs the nav and sub-nav ids and names, together with the home type,
 * into the fragment's arguments.
 */
package com.vellara.app.hall.hall.yule.fragment

import android.content.Context
import android.os.Bundle
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleFragment
import com.vellara.app.hall.hall.util.HallReport
import com.vellara.app.hall.tabsimple.view.TabSimplePresenter
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.JsonUtil

class YuleHallTabSimpleFragment: TabSimpleFragment() {
    companion object Factory {
        fun newInstance(
            tabNavId: Int,
            tabSubNavId: Int,
            navName: String,
            subNavName: String,
            homeType: Int
        ): TabSimpleFragment {
            return YuleHallTabSimpleFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_nav_id", tabNavId)
                    putInt("tab_sub_nav_id", tabSubNavId)
                    putString("arg_nav_name", navName)
                    putString("arg_sub_nav_name", subNavName)
                    putInt("home_type", homeType)
                }
            }
        }

    }
    /**
     * Keeps mPresenter when one exists and the adapter holds items. Example: 12 items make
     * isLoadRequired(false) false, so the presenter is reused; with 0 items or no adapter the base
     * creates a new one.
     */
    override fun newPresenter(): TabSimplePresenter {
        return if (mPresenter != null && !isLoadRequired(false)) {
            mPresenter as TabSimplePresenter
        } else {
            super.newPresenter()
        }
    }

    override fun createPresenter(): TabSimplePresenter {
        return newPresenter()
    }

    override fun createRefreshFooter(context: Context): RefreshFooter {
        return RefreshFooterView(context)
    }
    override fun createRefreshHeader(context: Context): RefreshHeader {
        // Refresh is enabled on the header before it is returned.
        val headerView = RefreshHeaderView(getContext())
        headerView.setRefreshEnabled(true)
        return headerView
    }

    /**
     * Exposure is reported only when HallReport.isExposed returns false for the module's JSON
     * form, so the check is keyed on the whole serialized bean.
     */
    override fun showHallModParam(modBean: HallModParam) {
        val isExposed = HallReport.isExposed(JsonUtil.toJson(modBean))
        if (!isExposed) {
            HallReport.reportEvent("exposure", modBean)
        }
    }

    /**
     * A load is needed when the list is empty or missing, or whenever the call comes from
     * scrolling.
     */
    override fun isLoadRequired(isScroll: Boolean): Boolean {
        return (adapter?.itemCount ?: 0) == 0 || isScroll
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.info("DefaultTabSimpleFragment", "onDetach()")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.info("DefaultTabSimpleFragment", "onDestroy()")
    }
}
