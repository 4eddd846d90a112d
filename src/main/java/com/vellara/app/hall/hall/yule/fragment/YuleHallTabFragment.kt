/*
 * Builds a hall tab page with a row of scaling sub-nav titles, a line indicator under the selected
 * title, an optional banner strip and a gender filter control. The base TabMultipleFragment calls
 * the overridden hooks. createSubNavAdapter picks the pager adapter, setView wires up the
 * indicator navigator and the filter, and setTabItems fills bannerContainer from registered card
 * factories. filterType is shared state: setView sets it from the server's sexFilter, the popup
 * changes it, and it is read back when the popup opens and when another sub-nav is selected.
 * Styling switches on homeType, and type 1 is the white style.
 */
package com.vellara.app.hall.hall.yule.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.talmero.ui.indicateView.NavigatorInterface
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.Indicator2
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator
import com.talmero.ui.indicateView.navigator.common.title.TitleTextView
import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView
import com.lansabex.utils.StatusBarUtil
import com.fenlario.module.hallpage.base.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.event.home.HallModEvent
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean
import com.fenlario.module.hallpage.registry.HallStyleRegistry
import com.fenlario.module.hallpage.ui.home.adapter.HallSubNavAdapter
import com.fenlario.module.hallpage.ui.home.tab.multiple.TabMultipleFragment
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.hall.hall.yule.fragment.bounty.BountySubNavAdapter
import com.vellara.app.hall.hall.yule.widget.GenderSelectPopup
import com.vellara.app.hall.hall.yule.widget.ScaleTitleView
import com.vellara.app.modules.hall.R.layout
import com.vellara.app.widgets.popup.BasePopupWindow
import com.vellara.skin.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.fragment_hall_multi_tab_new.filterView
import kotlinx.android.synthetic.main.fragment_hall_multi_tab_new.indicatorView
import plugin_pb.nano.PhomeExt

class YuleHallTabFragment : TabMultipleFragment() {
    /**
     * Current gender filter code. It starts at 1, which updateFilterLabel shows as the all-sexes
     * label, and it changes only through setView's sexFilter check or a popup selection.
     */
    private var filterType = 1
    /**
     * Holds every card factory created in setTabItems; this class adds entries and never removes
     * them.
     */
    private val cardFactories = ArrayList<BaseHallCardFactory>()
    override fun createSubNavAdapter(): HallSubNavAdapter {
        // tabBean must be set here: the `!!` on its name throws when it is null, while a missing
        // navId only falls back to 0.
        // The bounty page's (home type 4) second-level navs have their own pages.
        if (homeType == 4) {
            return BountySubNavAdapter(childFragmentManager, tabBean?.navId ?: 0, tabBean!!.name, homeType, tabBean?.getSubList() as List<Any>?)
        }
        // Any other home type gets DefaultSubNavAdapter with the same arguments: child fragment
        // manager, nav id, tab name, home type and the raw sub-nav list.
        return DefaultSubNavAdapter(
            childFragmentManager,
            tabBean?.navId ?: 0,
            tabBean!!.name,
            homeType,
            tabBean?.getSubList() as List<Any>?
        )
    }

    /**
     * Builds one sub-nav title with the pager adapter's title at index as its text, size 14 when
     * normal and 18 when selected; context!! throws if the fragment is not attached.
     */
    override fun createTitleView(index: Int): TitleView {
        val titleTextView = ScaleTitleView(context!!)
        titleTextView.setPadding(0)
        titleTextView.setTextNormalSize(14f)
        titleTextView.setTextSelectSize(18f)
        titleTextView.setText(subNavViewPager.adapter?.getPageTitle(index))
        titleTextView.setNormalColor(resources.getColor(R.color.COLOR_T1))
        titleTextView.setSelectedColor(resources.getColor(R.color.COLOR_DT10))
        titleTextView.setOnPagerTitleChangeListener(object :
            TitleTextView.OnTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // createIndicatorNavigator's adapter fills titleViews, so this lookup finds a view
                // only after the navigator has asked for the title at that index.
                if (titleViews != null && mContentView != null) {

                    val current = titleViews?.get(index)
                    if (current is TitleTextView) {
                        current.clearAnimation()
                    }
                }
            }

            override fun onDeselected(index: Int, totalCount: Int) {
            }
        })

        // Tapping a title selects its page in subNavViewPager directly.
        titleTextView.setOnClickListener {
            subNavViewPager.currentItem = index
        }
        return titleTextView
    }


    override fun getContentViewId(): Int {
        return layout.fragment_hall_multi_tab_new
    }

    override fun getNavBackgroundRes(): Int {
       return if (isWhiteStyle) {
            R.drawable.common_nav_label_white_bg
        } else {
            R.drawable.common_nav_label_gradient_back
        }
    }

    /**
     * Picks the selected or normal color helper. The helper's second argument is the animate flag,
     * which chooses between the animator and non-animator color resources outside the white style.
     */
    override fun applyTitleColor(titleView: ColorTitleView, selected: Boolean, animate: Boolean) {
        if (selected) {
            setSelectedTitleColor(titleView, animate)
        } else {
            setNormalTitleColor(titleView, animate)
        }
    }
    /**
     * White style (homeType 1) always gives COLOR_T1 whatever the flag. Otherwise true gives
     * hall_sub_nav_text_color_animator_selected and false gives hall_sub_nav_text_color_selected.
     */
    private fun setSelectedTitleColor(titleView: TitleTextView, selected: Boolean) {
        if (selected) {
            if (isWhiteStyle) {
                titleView.setTextColor(resources.getColor(R.color.COLOR_T1))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_animator_selected))
            }
        } else {
            if (isWhiteStyle) {
                titleView.setTextColor(resources.getColor(R.color.COLOR_T1))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
            }
        }
    }

    /**
     * White style always gives COLOR_T4. Otherwise true gives hall_sub_nav_title_normal and false
     * gives hall_sub_nav_title_no_animator_normal.
     */
    private fun setNormalTitleColor(titleView: TitleTextView, selected: Boolean) {
        if (selected) {
            if (isWhiteStyle) {
                titleView.setTextColor(resources.getColor(R.color.COLOR_T4))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_title_normal))
            }
        } else {
            if (isWhiteStyle) {
                titleView.setTextColor(resources.getColor(R.color.COLOR_T4))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_title_no_animator_normal))
            }
        }
    }

    /**
     * Fills bannerContainer with one card per module whose styleId has a registered card factory
     * class; a module with no registered class adds nothing.
     */
    override fun setTabItems(bannerList: MutableList<HallModBean>) {
        LogUtil.debug("initBannerView size->${bannerList.size}")
        // Banners are built unless every module has an empty item list
        var isActionBanner: Boolean = true
        // The labeled run lets the forEach stop at the first module with items. Example: item
        // counts [0, 3] set the flag false, then true, and stop; [0, 0] leave it false and the
        // method returns. An empty list never enters the loop, so the flag stays true but the
        // build loop below adds nothing.
        run breaking@{
            bannerList.forEach {
                if (it.itemList.isNotEmpty()) {
                    isActionBanner = true
                    return@breaking
                }
                isActionBanner = false
            }
        }
        if (!isActionBanner) {
            return
        }
        for (mod in bannerList) {
            LogUtil.debug("DefaultMultipleFragment", "initBannerView style ${mod.styleId}")
            val clazz = HallStyleRegistry.HallDataStore.getInstance().getCardFactoryClass(mod.styleId)
            if (clazz != null) {
                // newInstance needs a no-argument constructor on the registered class, and each
                // module gets a new factory even when styles repeat.
                val mHolderCallBack = clazz.newInstance() as BaseHallCardFactory
                cardFactories.add(mHolderCallBack)
                // The holder is created against bannerContainer and bound to the module with no
                // extra data. Its contentLayout then gets a 10 dp top margin before its itemView
                // is added, so cards stack in list order.
                val holder = mHolderCallBack.create(bannerContainer as ViewGroup?) as BaseHallCardFactory.CardViewHolder
                holder.bind(mod, null)

                val layoutParams = holder.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = DensityUtil.dp2px(this.context, 10f)

                bannerContainer.addView(holder.itemView)
            }
        }
    }
    /**
     * The fixed label and down arrow set here are the fallback; updateFilterLabel replaces them
     * when the current sub-nav shows the filter.
     */
    override fun setView() {
        super.setView()
        indicatorView.setNavigator(createIndicatorNavigator())
        val relativeLayout = filterView.layoutParams as RelativeLayout.LayoutParams
        relativeLayout.rightMargin = 0
        filterView.text = "筛选"
        val drawable =  resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; the same step recurs in updateFilterLabel.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        filterView.setCompoundDrawables(null,null,drawable,null)
        filterView.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
        // With no sub-navs the method returns before the click listener and the voice-stopping
        // PageChangeListener are attached, so tapping the filter then does nothing.
        if (tabBean?.getSubList().isNullOrEmpty()) {
            return
        }
        // The sub-nav at the pager's current item decides the first filter state; entries are cast
        // to PHomeEntrySubNav, so an entry of another type throws.
        val subNavBean = tabBean?.getSubList()?.get(subNavViewPager.currentItem) as PhomeExt.PHomeEntrySubNav
        if (subNavBean.showFilter) {
            filterView.visibility = View.VISIBLE
            // The first label comes from the server's sexFilter; a code of 1 to 3 also becomes
            // filterType, so the popup and later page switches agree with the label.
            if (subNavBean.sexFilter in 1..3) {
                filterType = subNavBean.sexFilter
            }
            // Example: sexFilter 0 leaves filterType at 1 but gives the view the community_filter
            // text with only the arrow icon.
            updateFilterLabel(subNavBean.sexFilter)
        } else {
            filterView.visibility = View.GONE
        }
        filterView.setOnClickListener {
            showSexFilterDialog()
        }
        // After this, every page change stops hall order voice playback.
        subNavViewPager.addOnPageChangeListener(PageChangeListener())
    }

    override fun setListener() {
    }

    /**
     * Reapplies dark status bar mode each time the fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        StatusBarUtil.setDarkMode(mActivity)
    }

    /**
     * Opens the gender popup at filterView with the current filterType highlighted. A choice
     * stores the new type, redraws the label with its icon, posts HallModEvent carrying the type
     * on EventBus and closes the popup.
     */
    private fun showSexFilterDialog() {
        val dialog = GenderSelectPopup(mActivity)
        dialog.setGenderSelectListener(object : GenderSelectPopup.GenderSelectListener {
            override fun onGenderSelected(popup: BasePopupWindow<BasePopupWindow<*>>, type: Int) {
                filterType = type
                updateFilterLabel(type)
                EventBus.post(
                    HallModEvent(type)
                )
                popup.dismiss()
            }
        })
        dialog.toggleAt(filterView)
        dialog.highlightItem(filterType)
    }

    /**
     * Text-only mapping used when switching sub-navs: 2 and 3 give the boy and girl strings, and
     * any other code, including the default 1, gives all_sex.
     */
    private fun getSexLabel(sex: Int): String {
        return when (sex) {
            2 -> getString(R.string.sex_boy)
            3 -> getString(R.string.sex_girl)
            else -> getString(R.string.all_sex)
        }
    }

    /**
     * Runs the base handling first, then shows or hides the filter for the newly selected sub-nav;
     * a null tabBean or sub-list returns early. Only the text is reset from filterType, so the
     * left icon stays as the last updateFilterLabel call left it.
     */
    override fun onSubNavSelected(position: Int, extra: Int?) {
        super.onSubNavSelected(position, extra)
        val subNav = tabBean?.getSubList()?.get(position) ?: return
        if ((subNav as PhomeExt.PHomeEntrySubNav).showFilter) {
            filterView.visibility = View.VISIBLE
            filterView.text = getSexLabel(filterType)
        } else {
            filterView.visibility = View.GONE
        }
    }

    /**
     * Sets the filter text and icons for a gender code. The gray down arrow always sits on the
     * right, and codes 2, 3 and 1 each add their own left icon. Any other code shows the
     * community_filter text with no left icon, and every branch sets a 4 dp icon padding.
     */
    private fun updateFilterLabel(sex: Int) {
        val normalDrawable =
            resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        normalDrawable.setBounds(
            0,
            0,
            normalDrawable.minimumWidth,
            normalDrawable.minimumHeight
        )
        when (sex) {
            2 -> {
                filterView.text = getString(R.string.sex_boy)
                val maleDrawable =
                    resources.getDrawable(R.drawable.community_dialog_boy_icon)
                maleDrawable.setBounds(0, 0, maleDrawable.minimumWidth, maleDrawable.minimumHeight)
                filterView.setCompoundDrawables(maleDrawable, null, normalDrawable, null)
                filterView.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
            }
            3 -> {
                filterView.text = getString(R.string.sex_girl)
                val femaleDrawable =
                    resources.getDrawable(R.drawable.community_dialog_girl_icon)
                femaleDrawable.setBounds(
                    0,
                    0,
                    femaleDrawable.minimumWidth,
                    femaleDrawable.minimumHeight
                )
                filterView.setCompoundDrawables(femaleDrawable, null, normalDrawable, null)
                filterView.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
            }
            1 -> {
                filterView.text = getString(R.string.all_sex)
                val sexDrawable =
                    resources.getDrawable(R.drawable.community_dialog_sex_icon)
                sexDrawable.setBounds(0, 0, sexDrawable.minimumWidth, sexDrawable.minimumHeight)
                filterView.setCompoundDrawables(sexDrawable, null, normalDrawable, null)
                filterView.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
            }
            else -> {
                filterView.text = getString(R.string.community_filter)
                filterView.setCompoundDrawables(null, null, normalDrawable, null)
                filterView.compoundDrawablePadding = DensityUtil.dp2px(context, 4f)
            }
        }
    }

    /**
     * Builds the navigator shown in indicatorView with 16 dp between titles, adjust mode off and
     * scroll pivot 0.22; the titles and the line indicator come from this fragment's own builders.
     */
    private fun createIndicatorNavigator(): NavigatorInterface {
            val gradientNavigator = IndicatorNavigator(mActivity)
            gradientNavigator.setTitleSpace(DensityUtil.dp2px(mActivity, 16f))
            gradientNavigator.setAdjustMode(false)
            gradientNavigator.setScrollPivotX(0.22f)
            gradientNavigator.setAdapter(object : IndicatorAdapter() {
                override fun getTitleView(context: Context, index: Int): TitleView {
                    val simplePagerTitleView = createTitleView(index)
                    // Each created title is stored by index in titleViews, which that title's
                    // onSelected callback reads back.
                    titleViews?.put(index, simplePagerTitleView)
                    return simplePagerTitleView
                }

                // The title count follows subNavViewPager's adapter and is 0 while no adapter is
                // set.
                override fun getCount(): Int =if(subNavViewPager.adapter != null)subNavViewPager.adapter!!.count else 0

                override fun getIndicator(context: Context): Indicator2? {
                    return createIndicator(context)
                }
            })
        return gradientNavigator

    }

    /**
     * Rounded line under the selected title: 2.5 dp radius, 3 dp high, 10 dp wide and mode 2, with
     * an accelerating start, a decelerating end and one fixed color.
     */
    fun createIndicator(context: Context): Indicator2 {
        val indicator = LineIndicator(context)
        indicator.setRoundRadius(DensityUtil.dp2px(context, 2.5f))
        indicator.setLineHeight(DensityUtil.dp2px(context, 3f))
        indicator.setLineWidth(DensityUtil.dp2px(context, 10f))
        indicator.setMode(2)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.setColors(ColorUtil.parseColor("#FF6451"))
        return indicator
    }

    /**
     * homeType 1 selects the white-style nav background and title colors.
     */
    private val isWhiteStyle: Boolean
        get() = homeType == 1

    companion object Factory {
        /**
         * Packs the tab bean and home type into the fragment's arguments under arg_hall_tab_bean
         * and home_type.
         */
        fun newInstance(tabBean: HallTabBean, type: Int): TabMultipleFragment {
            val bundle = Bundle()
            bundle.putParcelable("arg_hall_tab_bean", tabBean)
            bundle.putInt("home_type", type)

            val tabFragment = YuleHallTabFragment()
            tabFragment.arguments = bundle
            return tabFragment
        }
    }
}
