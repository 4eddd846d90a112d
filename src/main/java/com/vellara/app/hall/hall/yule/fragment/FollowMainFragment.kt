/*
 * Hosts one child page from ARouter, built with page_id 0 and home_type 3, in the frameLayout of
 * follow_main_fragment; it is added once under the tag follow_hall_page, and a tab click is
 * reported only when it is added.
 */
package com.vellara.app.hall.hall.yule.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.report.Report
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.modules.hall.R
import com.dalvenix.core.ui.baseview.BaseFragment

class FollowMainFragment:BaseFragment() {
    override fun getContentViewId(): Int {
        return R.layout.follow_main_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun findView() {

    }

    override fun setView() {
        // The tag lookup keeps a repeated setView, such as after state restore, from stacking a
        // second copy of the child page and reporting the click again.
        if (childFragmentManager.findFragmentByTag("follow_hall_page") == null) {
            var fragment =  ARouter.getInstance().build("/hall/home/HallHomePageFragment")
                    .withInt("page_id", 0)
                    .withInt("home_type", 3)
                    .navigation(mActivity) as Fragment
            childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, fragment, "follow_hall_page").commit()
            Report.OnEnttmtTabClick("热门")
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs on every return to visibility, so the dark status bar mode is applied again
        // each time this fragment is shown.
        StatusBarUtil.setDarkMode(mActivity)
    }

    override fun setListener() {

    }

    override fun initBefore() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    companion object
}
