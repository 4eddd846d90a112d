/*
 * Hosts a swipeable set of rank pages under a tab strip. setView reads switch 70 from the app
 * session, fills titles, builds the page adapter over the shared fragments list, then attaches a
 * fresh navigator and page listener. The adapter's page count comes from titles, so the fourth
 * fragment can only be reached while the switch is on. setOnOffStatus repeats the same sequence
 * with a new adapter. setRankType jumps to a page and an inner tab, using the fragment the adapter
 * actually created when one is recorded.
 */
package com.vellara.app.hall.rank

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.PagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.garradex.miya.service.app.IAppService
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.hall.hall.yule.widget.SimplePagerTitleView as ColorTitleView
import com.vellara.app.hall.rank.gift.GiftRankFragment
import com.vellara.app.hall.rank.pk.PkRankFragment
import com.vellara.app.hall.rank.rich.RichRankFragment
import com.vellara.app.hall.rank.star.StarRankFragment
import com.vellara.app.modules.hall.R
import com.vellara.skin.R.color
import com.talrelin.miya.config.AppConfig2
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.hall_activity_rankfragment.*

@Route(path = "/hall/RankFragment")
class RankFragment : MvpFragment<RankView, RankPresenter>(), RankView {
    private var viewPager: ViewPager? = null
    private var magicIndicator: MagicIndicator? = null
    private var pageAdapter: RankFragmentPageAdapter? = null
    // This list is shared by reference with the adapter and the navigator. Clearing it or adding
    // to it changes the page count and tab count they report the next time they are asked.
    private val titles: MutableList<String> = ArrayList()
    // Refreshed in onSupportVisible. showStarTab and showRichTab both set it to null.
    private var refreshable: Refreshable? = null

    // Order is fixed: 0 is the star page, 1 the rich page, 2 the live page and 3 the PK page
    // (shown while switch 70 is on). switchTab, showStarTab, showRichTab and addTitles all rely
    // on these positions.
    private val fragments = arrayListOf(StarRankFragment()
        , RichRankFragment(), GiftRankFragment(), PkRankFragment())
    // Holds the value of switch 70. It decides whether addTitles appends the PK title, and so
    // whether the adapter exposes a fourth page.
    private var onOffStatus = false

    // Callback that onSupportVisible invokes each time this fragment becomes visible.
    public interface Refreshable {
        fun refresh()
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_activity_rankfragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {}

    override fun findView() {
        magicIndicator = findViewById(R.id.main_tab_layout) as MagicIndicator
        viewPager = findViewById(R.id.viewpager) as ViewPager
        helpView = findViewById(R.id.fl_help) as ImageView
    }

    private var helpView: android.widget.ImageView? = null

    // The switch is read before addTitles so that the first layout already includes or omits the
    // PK title. layout_top comes from the synthetic import of the content layout.
    override fun setView() {
        val service: IAppService = ServiceLocator2.get(IAppService::class.java)
        onOffStatus = service.getAppSession().getOnOffStatus(70)

        StatusBarUtil.setTransparentForImageViewInFragment(mActivity, layout_top)

        // Cleared first so that a repeated setView keeps its titles instead of adding them again.
        titles.clear()
        addTitles()
        setupViewPager()
        bindPagerListener()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshable?.refresh()
    }
    // The close button finishes the whole hosting activity, not just this fragment. The help click
    // is attached only if findView found the view.
    override fun setListener() {
        findViewById(R.id.iv_close)
            .setOnClickListener { v ->
                activity?.finish()
            }
        helpView?.setOnClickListener({
            openWebView();
        })
    }

    private fun openWebView() {
        ARouter.getInstance()
            .build("/common/webview/XWebViewActivity")
            .withString("url", AppConfig2.webUrl())
            .navigation()
    }

    // Rebuilds the pager from the new switch value. resetAdapter drops the old adapter, so
    // setupViewPager creates one whose count matches the new titles. bindPagerListener then makes
    // a navigator that reads the new tab count. The same fragment instances are handed to the new
    // adapter.
    override fun setOnOffStatus(value: Boolean) {
        onOffStatus = value
        resetAdapter()
        addTitles()
        setupViewPager()
        bindPagerListener()
    }

    // Nulling the adapter makes setupViewPager build and set a new one instead of reusing the old
    // one.
    private fun resetAdapter() {
        titles.clear()
        pageAdapter = null
    }

    // Positions must match the fragments list. With the switch off only three titles exist, so the
    // adapter reports three pages and the PK page is never shown. With onOffStatus true there are
    // four titles and the count is 4.
    private fun addTitles() {
        titles.add("明星榜")
        titles.add("威望榜")
        titles.add("直播榜")
        if (onOffStatus) {
            titles.add("PK榜")
        }
    }

    // The adapter is created only once per reset. setAdapter runs on every call, so the pager
    // always shows the current adapter.
    private fun setupViewPager() {
        if (pageAdapter == null) {
            pageAdapter = RankFragmentPageAdapter(childFragmentManager, this@RankFragment.titles, this@RankFragment.fragments)
        }
        viewPager?.let {
            it.setAdapter( pageAdapter);
        }
        viewPager?.let {
            // A limit of 2 keeps the three lists alive whichever one is current (with the PK page,
            // the one farthest from the current page is rebuilt when it comes back).
            it.setOffscreenPageLimit(2);
        }
    }

    // Builds a new tab strip on each call: tabs are spaced 32dp apart, not stretched to fill the
    // width, and scroll around a pivot of 0.22. Tab count and tab views are read from titles
    // through the adapter, so this must run after addTitles.
    private fun createNavigator(): PagerNavigator {
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.setTitleSpace(DensityUtil.dp2px(mActivity, 32f))
        commonNavigator.setAdjustMode(false)
        commonNavigator.setScrollPivotX(0.22f)

        commonNavigator.setAdapter(object : NavigatorAdapter() {
            override fun getCount(): Int {
                return this@RankFragment.titles.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                return this@RankFragment.createTitleView(index)
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator(context)

                indicator.setRoundRadius(DensityUtil.dp2px(context, 4f))
                indicator.setLineHeight(DensityUtil.dp2px(context, 3f))
                indicator.setLineWidth(DensityUtil.dp2px(context, 10f))
                indicator.setMode(2)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setColors(this@RankFragment.getResources().getColor(color.white))
                return indicator
            }
        })

        return commonNavigator
    }

    // Each tab shows its title at size 15, and at 17 when selected, turning from half white to
    // white. Clicking a tab moves the pager to the same index, which works because titles and
    // fragments share one order. getContext()!! throws if the fragment is detached.
    private fun createTitleView(index: Int): TitleView {
        val colorTransitionPagerTitleView = ColorTitleView(getContext()!!)

        colorTransitionPagerTitleView.setText(this.titles.get(index))
        colorTransitionPagerTitleView.setTextNormalSize(15f)
        colorTransitionPagerTitleView.setTextSelectSize(17f)
        colorTransitionPagerTitleView.setNormalColor(getContext()!!.resources.getColor(color.white_half))
        colorTransitionPagerTitleView.setSelectedColor(getContext()!!.resources.getColor(color.color_white))
        colorTransitionPagerTitleView.setPadding(0, 0, 0, 0)
        colorTransitionPagerTitleView.setOnClickListener(View.OnClickListener {
            viewPager?.setCurrentItem(index)
        })
        return colorTransitionPagerTitleView
    }

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    // The previous listener is removed before the new one is added. Repeated calls from setView
    // and setOnOffStatus therefore leave exactly one listener forwarding selections to the
    // indicator. Only onPageSelected is forwarded; scroll offsets are not passed on.
    private fun bindPagerListener() {
        magicIndicator?.setNavigator(createNavigator())
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager?.addOnPageChangeListener(pageChangeListener!!)
    }

    // Codes 1, 2 and 11 open the star page, 4, 5 and 12 the rich page, 7 the live page
    override fun setRankType(tabIndex: Int) {
        when (tabIndex) {
            1 -> showStarTab(2)
            2 -> showStarTab(3)
            4 -> showRichTab(2)
            5 -> showRichTab(3)
            7 -> viewPager!!.setCurrentItem(2)
            11 -> showStarTab(4)
            12 -> showRichTab(4)
        }
    }

    // Moves to page 0, then selects inner tab tabIndex - 2, so arguments 2 to 4 map to tabs 0 to
    // 2. It prefers the fragment the adapter recorded for position 0. If none is recorded yet, or
    // it was collected, it falls back to the list entry. Clearing refreshable means the next
    // onSupportVisible does not refresh anything.
    private fun showStarTab(tabIndex: Int) {
        viewPager?.setCurrentItem(0)
        try {
            val fragment = if (pageAdapter?.getFragmentAt(0) is StarRankFragment) pageAdapter?.getFragmentAt(0)
            else fragments[0]
            (fragment as StarRankFragment).selectTab(tabIndex - 2)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        refreshable = null
    }

    // Works like showStarTab, but for page 1 and RichRankFragment. For example, code 4 leads to
    // showRichTab(2), which selects inner tab 0.
    private fun showRichTab(tabIndex: Int) {
        viewPager?.setCurrentItem(1)
        try {
            val fragment = if (pageAdapter?.getFragmentAt(1) is RichRankFragment) pageAdapter?.getFragmentAt(1)
            else fragments[1]
            (fragment as RichRankFragment).selectTab(tabIndex - 2)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        refreshable = null
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): RankPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): RankPresenter {
        return RankPresenter()
    }
}
