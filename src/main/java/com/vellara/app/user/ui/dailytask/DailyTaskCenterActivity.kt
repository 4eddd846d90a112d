/*
 * Shows a daily task center screen with one swipeable page per task tab and a title strip above
 * it. setView builds the tab list from the activity service's daily task data, then builds the
 * pager adapter and the navigator from that same tabList, so the pages and titles match by
 * position. Each page is a DailyTaskFragment created by reflection and given its tab's Bundle. A
 * page change listener forwards pager scroll and selection events to the indicator view. On every
 * resume the data manager is asked to refresh its task list, but in this class the tabs are built
 * only once, in setView.
 */
package com.vellara.app.user.ui.dailytask

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.PagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView
import com.garradex.miya.service.activity.IActivityService
import com.garradex.miya.service.user.UserPageConstants
import com.vellara.app.CommonBaseActivity
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.vellara.skin.R.color
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.activity_daily_task_center.*

@Route(
    path = UserPageConstants.DailyTaskCenterActivity
)
class DailyTaskCenterActivity : CommonBaseActivity<DailyTaskCenterView, DailyTaskCenterPresenter>(), DailyTaskCenterView {
    // Shared by the pager adapter, the navigator adapter and createTitleView, so position N means
    // the same tab in each of them.
    private val tabList = ArrayList<TabInfo>()
    // Collects every fragment the adapter creates. It is cleared at the start of setupViewPager,
    // and nothing in this class reads it.
    private val fragments = ArrayList<DailyTaskFragment>()
    override fun createPresenter(): DailyTaskCenterPresenter {
        return newPresenter()
    }

    override fun getContentViewId(): Int = R.layout.activity_daily_task_center

    override fun newPresenter(): DailyTaskCenterPresenter {
        return DailyTaskCenterPresenter()
    }

    override fun findView() {
        StatusBarUtils.setLightStatusBar(this, true)
    }

    override fun setView() {
        // Release builds paint the title white. Other builds keep the layout's color.
        if (CoreValue.isRelease()) {
            tv_title.setTextColor(ColorUtil.parseColor("#FFFFFF"))
        }
        initViews()
    }

    override fun setListener() {
        btnBack?.setOnClickListener {
            finish()
        }
    }

    fun initViews() {
        setupViewPager()
    }

    private fun setupViewPager() {
        // Clears the fragment list before loading tabs, so running setup again starts from empty.
        fragments.clear()
        loadTabs()
        // Keeps up to two pages on each side of the current one alive, in addition to the visible
        // page.
        daily_task_viewpager.offscreenPageLimit = 2
        val adapter = object :
            SoftReferencePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): BaseFragment? {
                return createFragment(position)
            }



            override fun getCount(): Int = tabList.size

            fun createFragment(position: Int): DailyTaskFragment? {
                return try {
                    val info = tabList[position]
                    // Builds the fragment by reflection from the tab's class. A missing class or a
                    // failed cast throws and is handled by the catch below.
                    val fragment: DailyTaskFragment = info.tabClass?.newInstance() as DailyTaskFragment
                    fragment.arguments = info.arguments
                    fragments.add(fragment)
                    fragment
                } catch (t: Exception) {
                    // Reports the failure (crashIfDebug) and returns null for that position
                    // instead of stopping the screen.
                    CoreEventBus.crashIfDebug(t, "getItem %d fail", position)
                    null
                }
            }
        }

        daily_task_viewpager.adapter = adapter
        daily_task_indicate.navigator = createNavigator()
        // Without this listener the indicator would not follow swipes, because only the title
        // clicks move the pager directly.
        daily_task_viewpager.addOnPageChangeListener(pageChangeListener)
        daily_task_viewpager.currentItem = 0
    }

    private fun loadTabs() {
        tabList.clear()
        val taskTab: Map<Int, String>? =
            ServiceLocator2.get(IActivityService::class.java).dailyTaskDataManager.taskTab

        if (!taskTab.isNullOrEmpty()) {
            // Counts down from size-1. The value is taken before the skip check, so a skipped tab
            // still uses up one number.
            var index = taskTab.size - 1
            // Entries are visited in ascending key order. Because each tab is inserted at index 0,
            // the highest key ends up first. For example, with keys {1:A, 2:B, 3:C}, A gets
            // position 2, B gets 1, C gets 0, and tabList becomes [C, B, A].
            for (item in taskTab.toSortedMap().entries) {
                val bundle = Bundle()
                bundle.putString("DailyTaskTabId", item.value)
                bundle.putInt("DailyTaskTabPosition", index--)
                // Leaves out only the one named tab, and only when its task list is null or empty.
                // All other tabs are shown even if they have no tasks.
                if (ServiceLocator2.get(IActivityService::class.java)
                        .dailyTaskDataManager
                        .getTaskListByTab(item.value)
                        .isNullOrEmpty()
                    && item.value == "新手任务"
                ) {
                    continue
                }

                tabList.add(
                    0,
                    TabInfo(
                        DailyTaskFragment::class.java,
                        bundle, item.value
                    )
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Refreshes task data each time the screen returns. The tabs are not rebuilt here.
        ServiceLocator2.get(IActivityService::class.java).dailyTaskDataManager.updateTaskList()
    }

    // Holds what one page needs: the fragment class, its arguments and its title text.
    private class TabInfo(
        val tabClass: Class<*>?,
        val arguments: Bundle,
        val tabName: String,
        private val router: String = ""
    )


    private fun createNavigator(): PagerNavigator {
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, position: Int): TitleView {
                return createTitleView(position)
            }

            override fun getIndicator(context: Context): PagerIndicator? {
                return createLineIndicator()
            }
        }
        return commonNavigator
    }

    private fun createTitleView(position: Int): TitleView {
        val simplePagerTitleView = SimplePagerTitleView(this)
        simplePagerTitleView.selectedColor = ColorUtil.parseColor("#333333")
        simplePagerTitleView.normalColor = ContextCompat.getColor(this, color.color_FF66666)
        // Reads tabList by position, so the navigator must not be built before loadTabs has run.
        simplePagerTitleView.text = tabList[position].tabName
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.textSize = 18f
        // Pads 8dp on the left and right and 2dp at the bottom. The values are converted to pixels
        // for the current screen density.
        simplePagerTitleView.setPadding(
            DensityUtil.dipToPx(this, 8f),
            0,
            DensityUtil.dipToPx(this, 8f),
            DensityUtil.dipToPx(this, 2f)
        )
        simplePagerTitleView.setOnClickListener {
            // Tapping a title jumps the pager to that page. The listener below then moves the
            // indicator.
            daily_task_viewpager.currentItem = position
        }
        return simplePagerTitleView
    }

    private fun createLineIndicator(): PagerIndicator? {
        // With zero or one tab, no line indicator is drawn, since there is nothing to switch
        // between.
        if (tabList.size < 2) {
            return null
        }
        val indicator = LinePagerIndicator(this)
        indicator.roundRadius = DensityUtil.dipToPx(this, 2.5f).toFloat()
        indicator.lineHeight = DensityUtil.dipToPx(this, 4f).toFloat()
        indicator.lineWidth = DensityUtil.dipToPx(this, 10f).toFloat()
        indicator.mode = 2
        indicator.startInterpolator = AccelerateInterpolator()
        // Accelerates the start edge and decelerates the end edge, so during a swipe the line
        // stretches and then catches up.
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ColorUtil.parseColor("#FFAE12"))
        return indicator
    }

    // Initialized when the activity is constructed, which happens before setView, so it is already
    // set when setupViewPager registers it.
    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                daily_task_indicate.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                daily_task_indicate.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                daily_task_indicate.onPageScrollStateChanged(state)
            }
        }
}
