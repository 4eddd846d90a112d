/*
 * Builds a message screen with a title bar holding back and clear controls, a MagicIndicator tab
 * strip and a ViewPager whose pages come from mTabList. findView binds the lateinit views that
 * setView and setListener then read. setView fills mTabList first, then builds one navigator
 * adapter for titles and one pager adapter for pages, and both read that same list.
 * ViewPagerHelper.bind keeps the strip in step with the pager. The clear control sends its request
 * through ICommunitySvr only after the user confirms a NormalTip dialog.
 */
package com.garradex.miya.community.ui.message

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.constant.CommunityConstant
import com.vellara.app.utils.ActivityUtils2
import com.vellara.app.utils.RecyclerUtil
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.DensityUtil

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * ARouter registers this fragment under the path constant, so other modules can reach it by that
 * path without importing the class.
 */
@Route(path = CommunityConstant.COMMUNITY_MSG_FRAGMENT_PATH)
class CommunityMainMsgFragment : BaseFragment() {

    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if it is read before
     * it is assigned, so findView and setTabAndViewPager must run before any use.
     */
    lateinit var mNavigator: CommonNavigator
    /**
     * A tab's index in this list is both its page position and its title index, and both adapters
     * report its size as their count.
     */
    private val mTabList: ArrayList<Tab> = ArrayList()
    lateinit var tabLayout: RelativeLayout
    lateinit var btnBack: View
    lateinit var tv_left_name: View
    lateinit var mNav: RelativeLayout
    lateinit var mViewPager: ViewPager
    lateinit var mIndicator: MagicIndicator

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_msg_main
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {
    }

    /**
     * Every id must exist in community_fragment_msg_main, or the typed assignment to a non-null
     * lateinit field fails at runtime.
     */
    override fun findView() {
        tabLayout = mContentView.findViewById(R.id.common_nav_rl)
        mNav = mContentView.findViewById(R.id.community_msg_navigation)
        mIndicator = mContentView.findViewById(R.id.community_msg_indicate)
        mViewPager = mContentView.findViewById(R.id.community_msg_viewpager)
        btnBack = mContentView.findViewById(R.id.btnBack)
        tv_left_name = mContentView.findViewById(R.id.tv_left_name)
    }

    override fun setView() {
        Logger.log("im_log", "CommunityMainMsgFragment setView = %s", mActivity.javaClass.simpleName)

        ActivityUtils2.adjustTitleBar(mActivity, tabLayout)

        // Tabs must exist before the adapters are built, because both counts read mTabList. The
        // list is cleared first, so a second setView does not append a duplicate tab.
        initTabList()
        setTabAndViewPager()
        // The messages are read once their page opens: the red point over 动态's entry goes.
        ServiceLocator2.getService(ICommunitySvr::class.java).trendCtrl.requestCommunityPlayerMsgClearRedPoint()
    }

    override fun setListener() {
        btnBack.setOnClickListener { onBack() }
        tv_left_name.setOnClickListener { onClearClick() }
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun initTabList() {
        // Only the comment tab is shown
        val msgType = 3
        mTabList.clear()
        // The single entry makes both adapter counts 1. Its Bundle later becomes the page
        // fragment's arguments, and its title is a skin string resource.
        mTabList.add(Tab(CommunityMessageFragment::class.java, Bundle().apply { putInt("msgType", msgType) }, getString(com.vellara.skin.R.string.comment)))
    }

    private fun setTabAndViewPager() {

        // A new navigator replaces any earlier one on mIndicator, so the title views are built
        // again from the current list.
        mNavigator = CommonNavigator(mActivity)

        mNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CostumePagerTitleView(context)
                simplePagerTitleView.setSelectedColor(context.resources.getColor(com.vellara.skin.R.color.COLOR_DT10))
                simplePagerTitleView.setNormalColor(context.resources.getColor(com.vellara.skin.R.color.COLOR_T1))
                simplePagerTitleView.text = mTabList.get(index).tabName
                // Tapping a title selects the page with the same index, and the bound indicator
                // then follows the pager's change.
                simplePagerTitleView.setOnClickListener { mViewPager.setCurrentItem(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Corner radius, line height and line width are set in dp through
                // DensityUtil.dip2px. The results are converted to Float because the indicator's
                // fields take floats.
                indicator.roundRadius = DensityUtil.dip2px(context, 1f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 10f).toFloat()
                indicator.mode = 2
                // The two interpolators are given separately for the start and the end of the
                // line, so its two ends can move at different rates during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(context.resources.getColor(com.vellara.skin.R.color.COLOR_DT10))
                return indicator
            }
        }
        mIndicator.navigator = mNavigator

        // Because the pages sit in childFragmentManager, they belong to this fragment rather than
        // to the activity. getItem runs only when the manager holds no fragment for that position.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getItem(position: Int): Fragment {
                try {
                    val tab = mTabList.get(position)
                    // newInstance needs a no-argument constructor, and the cast needs a Fragment
                    // subclass. A failure in either is caught below.
                    val fragment = tab.fragmentClass.newInstance() as Fragment
                    fragment.arguments = tab.args
                    return fragment
                } catch (e: Exception) {
                    // After the failure is reported, a blank Fragment is returned so the pager
                    // still has a page at that position.
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position)
                    return Fragment()
                }

            }
        }

        mViewPager.setCurrentItem(0)
        // Page 0 is selected before binding, so the indicator starts on that page and then follows
        // every later page change.
        ViewPagerHelper.bind(mIndicator, mViewPager)

    }

    /**
     * Selected titles grow from 13 to 15, in the sp units that TextView.setTextSize(float) uses,
     * and shrink back when they are deselected.
     */
    private inner class CostumePagerTitleView(context: Context) : SimplePagerTitleView(context) {
        var textNormalSize = 13f
        var textSelectSize = 15f

        init {
            gravity = Gravity.CENTER
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextSize(textSelectSize)
            // RecyclerUtil.applySelectedStyle runs only on selection, and onDeselected below
            // restores only the text size.
            RecyclerUtil.applySelectedStyle(this)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextSize(textNormalSize)
        }

    }

    /**
     * Holds only what the pager adapter needs to build a page: the class to instantiate, its
     * arguments and its title.
     */
    private class Tab(var fragmentClass: Class<*>, var args: Bundle, var tabName: String)

    private fun onBack() {
        ActivityUtils2.goBack(mActivity)
    }

    /**
     * Clearing takes two steps: requestClearCommunityPlayerMsg is sent only from onSure, so
     * dismissing the dialog sends nothing.
     */
    private fun onClearClick() {
        val tip = NormalTip(mActivity)
        tip.setTitle(com.vellara.skin.R.string.clear_trend_msg_title)
        tip.setContent(getString(com.vellara.skin.R.string.clear_trend_msg_content))
        tip.setSureListener(object : SureListener {
            override fun onSure() {
                ServiceLocator2.getService(ICommunitySvr::class.java).trendCtrl.requestClearCommunityPlayerMsg()
            }
        })
        tip.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same im_log tag and activity name as setView, so the view's creation and
        // destruction can be paired in the log.
        Logger.log("im_log", "CommunityMainMsgFragment onDestroyView = %s", mActivity.javaClass.simpleName)
    }

}
