/*
 * Shows three relationship tabs in a ViewPager driven by a MagicIndicator title bar: two
 * FriendFragment pages with "type" 1 and 2, then one FansFragment page. onAttach reads
 * "relationType" from the arguments to pick the opening page, and onCreateView resolves the title
 * and indicator colors. setView fills the tab list and then calls setupViewPager, which builds the
 * pager adapter, navigator and indicator from that list. Clicking a title moves the pager to that
 * tab. Becoming visible to the user posts a request for the fans count.
 */
package com.vellara.app.im.ui.people

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.NavigatorInterface
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator
import com.garradex.miya.service.im.event.ImEvent
import com.vellara.app.im.R
import com.vellara.app.im.ui.fans.FansFragment
import com.vellara.app.im.ui.friend.FriendFragment
import com.vellara.app.im.weight.FansNumView
import com.vellara.app.im.weight.SimpleTabTextView
import com.vellara.app.im.weight.TabTextView
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DensityUtil
import java.util.ArrayList

class PeopleFragment : MvpFragment<Any, PeoplePresenter>() {
    /**
     * Index of the tab to open first, read from the arguments in onAttach.
     */
    private var relationType = 0

    private var selectedColor = 0
    private var normalColor = 0
    private var indicatorColor = 0
    private val tabs = ArrayList<TabInfo>()
    /**
     * Title views keyed by tab index, filled as the navigator asks for them.
     */
    val titleViews = SparseArray<TitleView>()
    private var backgroundRes = drawable.common_nav_label_gradient_back

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments must be present, as newInstance with a Bundle provides; a null Bundle makes
        // the cast to Int fail. A missing key reads as 0, the friends tab.
        relationType = arguments?.getInt("relationType") as Int
    }

    override fun getContentViewId(): Int {
        return R.layout.im_people_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        selectedColor = ContextCompat.getColor(mActivity, color.COLOR_T1)
        normalColor = ContextCompat.getColor(mActivity, color.common_minor_text)
        // Only the indicator color depends on the "miluProduct" switch. The title colors are
        // fixed.
        indicatorColor = if (ConfigSwitch.isEnabled("miluProduct"))
            ContextCompat.getColor(mActivity, color.color_FF6451)
        else ContextCompat.getColor(mActivity, color.color_text_0)
        backgroundRes = color.transparent

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setListener() {
    }

    override fun findView() {

    }

    /**
     * Tab order sets the indexes that other code relies on: 0 friends, 1 follows, 2 fans. Both
     * relationType and createTitleView use these indexes. setupViewPager must run after the list
     * is filled.
     */
    override fun setView() {
        //朋友tab
        val friend = Bundle()
        friend.putInt("type", 1)
        tabs.add(TabInfo(FriendFragment::class.java, friend, getString(string.im_friend)))

        //关注tab
        val attention = Bundle()
        attention.putInt("type", 2)
        tabs.add(TabInfo(FriendFragment::class.java, attention, getString(string.im_follow)))

        //粉丝tab
        val fans = Bundle()
        // The fans tab gets an empty Bundle with no "type".
        tabs.add(TabInfo(FansFragment::class.java, fans, getString(string.im_fans)))

        setupViewPager()
    }


    private fun setupViewPager() {
        (requireView().findViewById(R.id.im_people_indicate) as MagicIndicator).navigator = createNavigator()

        (requireView().findViewById(R.id.im_people_viewpager) as ViewPager).adapter = object : androidx.fragment.app.FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return tabs.size
            }

            // Creates a new fragment by reflection and gives it the tab's Bundle. Any failure is
            // reported through EventBus.error and a blank Fragment is returned, so the pager still
            // has a page at that index.
            override fun getItem(i: Int): Fragment {
                try {
                    val tab = tabs[i]
                    val fragment = tab.fragmentClass.newInstance() as Fragment
                    fragment.arguments = tab.args
                    return fragment
                } catch (e: Exception) {
                    EventBus.error(e, "getItem %d fail", i)
                    return Fragment()
                }

            }
        }
        ViewPagerHelper.bind(requireView().findViewById(R.id.im_people_indicate) as MagicIndicator, requireView().findViewById(R.id.im_people_viewpager) as ViewPager)
        (requireView().findViewById(R.id.im_people_viewpager) as ViewPager).offscreenPageLimit = 3

        (requireView().findViewById(R.id.im_people_viewpager) as ViewPager).currentItem = relationType
    }

    private fun createNavigator(): NavigatorInterface {
        val commonNavigator = IndicatorNavigator(mActivity)
        val space = DensityUtil.dip2px(mActivity, 30f)
        commonNavigator.setTitleSpace(space)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setScrollPivotX(0.22F)
        val commonNavigatorAdapter = object : IndicatorAdapter() {
            // Each title view is created on request and stored in titleViews under its index,
            // replacing any earlier one there.
            override fun getTitleView(context: Context?, i: Int): TitleView {
                val simplePagerTitleView = createTitleView(i)
                titleViews.put(i, simplePagerTitleView)
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LineIndicator(context)
                indicator.roundRadius = DensityUtil.dip2px(context, 2.5f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(context, 3f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 10f).toFloat()
                indicator.setMode(2)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(indicatorColor)
                return indicator
            }
        }
        commonNavigator.setAdapter(commonNavigatorAdapter)
        return commonNavigator
    }

    private fun createTitleView(pos: Int): TitleView {
        // The view type depends on distance from the end of the list. With three tabs, index 2
        // (fans) gets FansNumView, index 1 gets SimpleTabTextView and index 0 gets TabTextView.
        val tabTextView = if (pos == tabs.size - 1) FansNumView(context) else {
            if (pos == tabs.size - 2) {
                SimpleTabTextView(context)
            } else {
                TabTextView(context)
            }
        }
        tabTextView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        tabTextView.setPadding(0)

        // Selected titles are bold at size 21 in selectedColor. The others are bold at size 16 in
        // normalColor.
        tabTextView.setTextSelectSize(21f)
        tabTextView.setTextNormalSize(16f)
        tabTextView.text = tabs[pos].tabName
        tabTextView.normalColor = normalColor
        tabTextView.selectedColor = selectedColor
        tabTextView.setNormalTypeface(Typeface.DEFAULT_BOLD)
        // Clicking a title moves the pager to that title's index.
        tabTextView.setOnClickListener {
            (requireView().findViewById(R.id.im_people_viewpager) as ViewPager).currentItem = pos
        }

        return tabTextView
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun initBefore() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A fans count request is posted every time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            EventBus.post(ImEvent.ImRequestFansNumEvent())

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class TabInfo(val fragmentClass: Class<*>, val args: Bundle, val tabName: String)


    protected fun buildPresenter(): PeoplePresenter? {
        return null
    }

    /**
     * No presenter is built, because buildPresenter always returns null.
     */
    override fun createPresenter(): PeoplePresenter? {
        return buildPresenter()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    companion object Factory {
        /**
         * Pass a Bundle holding "relationType", since onAttach reads it.
         */
        fun newInstance(bundle: Bundle?): PeopleFragment {
            val fragment = PeopleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
