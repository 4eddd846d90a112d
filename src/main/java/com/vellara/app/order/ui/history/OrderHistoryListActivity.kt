/*
 * Shows the user's order history as swipeable tabs, with one tab that is always present and a
 * second that appears only when the presenter enables it. initTabs fills the shared tabs list, and
 * both the ViewPager adapter and the title navigator read from that list, so it must be filled
 * before either is attached. The adapter builds each tab's fragment by reflection and gives it the
 * tab's arguments. historyType chooses the presenter and the opening page. A page-change listener
 * passes swipes on to the indicator.
 */
package com.vellara.app.order.ui.history

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.PagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.order.R
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.DensityUtil

@Route(path = "/order/history/OrderHistoryListActivity")
class OrderHistoryListActivity : SplitSupportMVPActivity<OrderHistoryView, OrderHistoryPresenter>() {
    @JvmField
    var historyType = 2  //默认为历史下单

    /**
     * The list order sets the pager position, the title index and the adapter count.
     */
    private val tabs: MutableList<TabInfo> = ArrayList()
    /**
     * Every fragment the adapter creates is added here, and the list is cleared only when
     * setupViewPager runs.
     */
    private val fragments: MutableList<OrderHistoryFragment> = ArrayList()

    override fun createPresenter(): OrderHistoryPresenter {
        return newPresenter()
    }

    /**
     * historyType is read here, so it must already have its final value when the presenter is
     * created.
     */
    override fun newPresenter(): OrderHistoryPresenter {
        return OrderHistoryPresenter(historyType)
    }

    override fun getContentViewId(): Int {
        return R.layout.order_make_history_list_activity
    }

    override fun findView() {
    }

    override fun setView() {
        ActivityStatusBar.setDrakStatusBar(this)
        // initTabs, called from here, queries the presenter, so the presenter must already exist
        // by this point.
        setupViewPager()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.btnBack)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    private fun setupViewPager() {
        fragments.clear()
        initTabs()
        // There are at most two tabs, so a limit of 2 keeps every page alive once it has been
        // created.
        findViewById<ViewPager>(R.id.order_history_viewpager)!!.offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.order_history_viewpager)!!.adapter = object :
                SoftReferencePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): BaseFragment? {
                return createFragment(position)
            }

            fun createFragment(position: Int): OrderHistoryFragment? {
                // Any exception, such as a failed reflective instantiation or cast, is reported
                // through crashIfDebug, and null is returned for that page.
                return try {
                    val info: TabInfo = tabs[position]

                val orderHistoryFragment = info.fragmentClass?.newInstance() as OrderHistoryFragment
                orderHistoryFragment.arguments = info.arguments
                fragments.add(orderHistoryFragment)
                orderHistoryFragment
                } catch (throwable: Exception) {
                    CoreEventBus.crashIfDebug(throwable, "getItem %d fail", position)
                    null
                }
            }

            override fun getCount(): Int {
                return tabs.size
            }
        }
        findViewById<MagicIndicator>(R.id.order_history_indicate)!!.setNavigator(createNavigator())
        // The field starts out non-null; the let call only handles its nullable type.
        pageChangeListener?.let { findViewById<ViewPager>(R.id.order_history_viewpager)!!.addOnPageChangeListener(it) }

        // Open on the make-order tab when it was requested and the take-order tab is shown before it
        if (presenter.isTakeOrderEnabled() && historyType == 2 && tabs.size > 1)
            // With take-order enabled and historyType 2, tabs is [take, make], so page 1 is the
            // make tab. With historyType 1 or a single tab, the pager stays on page 0.
            findViewById<ViewPager>(R.id.order_history_viewpager).currentItem = 1
        else findViewById<ViewPager>(R.id.order_history_viewpager).currentItem = 0
    }

    private fun createNavigator(): PagerNavigator {
        val navigator = CommonNavigator(this)
        // The adapter reads tabs on every call, so its count and titles always match what the
        // pager shows.
        navigator.setAdapter(object : NavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(
                    context: Context,
                    index: Int
            ): TitleView {
                return createTitleView(index)
            }

            override fun getIndicator(context: Context): PagerIndicator? {
                return createIndicator()
            }
        })
        return navigator
    }

    /**
     * The take tab goes first when it is enabled, and the make tab is always added last. Each tab
     * passes its type to its fragment as an argument under "order_history_type".
     */
    private fun initTabs() {
        tabs.clear()

        val takeOrderParams = Bundle()
        takeOrderParams.putInt("order_history_type", 1)
        val makeOrderParams = Bundle()
        makeOrderParams.putInt("order_history_type", 2)

        if (presenter.isTakeOrderEnabled())
            tabs.add(TabInfo(OrderHistoryFragment::class.java, takeOrderParams, "接单记录"))

        tabs.add(TabInfo(OrderHistoryFragment::class.java, makeOrderParams, "下单记录"))
    }

    private fun createTitleView(index: Int): TitleView {
        val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(this)
        // A lone tab has no indicator line, so it uses the dark color instead of the accent color.
        simplePagerTitleView.selectedColor = ColorUtil.parseColor(if (tabs.size > 1) "#FF6451" else "#262626")
        simplePagerTitleView.normalColor = ContextCompat.getColor(this, com.vellara.skin.R.color.COLOR_T1)
        simplePagerTitleView.text = tabs[index].tabName
        simplePagerTitleView.gravity = Gravity.TOP
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.setPadding(DensityUtil.dpToPx(this, 10f), 0, DensityUtil.dpToPx(this, 10f), 0)

        // Tapping a title changes only the pager; the indicator then follows through
        // pageChangeListener.
        simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ViewPager>(R.id.order_history_viewpager)!!
                        .currentItem = index
            }

        })
        return simplePagerTitleView
    }

    private fun createIndicator(): PagerIndicator? {
        // With a single tab, no underline is drawn.
        if (tabs.size < 2) return null

        val indicator = LinePagerIndicator(this)
        indicator.roundRadius = DensityUtil.dpToPx(this, 2.5f).toFloat()
        indicator.lineHeight = DensityUtil.dpToPx(this, 4f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(this, 16f).toFloat()
        indicator.mode = 2
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ColorUtil.parseColor("#FF6451"))

        return indicator
    }


    /**
     * Pairs a fragment class with its arguments and its visible title.
     */
    private class TabInfo(
            val fragmentClass: Class<*>?,
            val arguments: Bundle,
            val tabName: String, protected val router: String = ""
    )

    /**
     * Each callback looks up the indicator again and forwards the event unchanged, so the
     * underline moves with the swipe offset.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
            findViewById<MagicIndicator>(R.id.order_history_indicate)!!.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            findViewById<MagicIndicator>(R.id.order_history_indicate)!!.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            findViewById<MagicIndicator>(R.id.order_history_indicate)!!.onPageScrollStateChanged(state)
        }
    }

}
