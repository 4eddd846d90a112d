/*
 * Shows the detail page for one trend tag: a collapsing banner header, a "hot" and a "latest" tab
 * of TrendTagDetailFragment, pull-to-refresh through a custom header, and load-more in the footer.
 * onCreate asks the presenter for the tag by tagId, and the presenter's answer arrives in
 * initHallModBean, which fills mHallModBean and calls initView to draw the header and build the
 * pager. The AppBarLayout offset drives the title-bar crossfade, the status bar mode, the shadow
 * and the banner position, while the refresh header's pull distance scales the banner and starts
 * refreshes. mTabFragmentList is filled by the pager adapter as fragments are created, and
 * load-more, page selection and refresh all read it.
 */
package com.garradex.miya.community.ui.homepage.subpage

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.PagerNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.google.android.material.appbar.AppBarLayout
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.view.TrendTagDetailHeaderView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.report.ReportEntry
import com.lansabex.utils.StatusBarUtil
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.accost.Accost
import com.vellara.accost.AccostService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.utils.ext.gone
import com.vellara.app.utils.ext.show
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.nineoldandroids.animation.ValueAnimator
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.time.clock.SystemClock2
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.activity_trend_tag_detail_layout.*
import proto.community.CommunityMsgProto
import plugin_pb.nano.PhomeExt

@Route(path = RouterConstants.Path.Community.TREND_TAG_DETAIL_2)
class TrendTagDetailActivityV2: SplitSupportMVPActivity<ITrendTagDetailView, TrendTagDetailPresenter>(), ITrendTagDetailView{

    companion object {
        const val TAG = "TrendTagDetailActivityV2"
        const val ARGS_HALL_TAB_BEAN = "HallTabBean"
    }

    /**
     * Scroll distance in px past which the shadow view under the bar appears; setView sets it to
     * 400 dp.
     */
    private var mShadowDistanceY = 0
    /**
     * 204 dp in px, used by the refresh header listener as the divisor for the banner zoom ratio.
     */
    private var mBannerHeight = 0
    /**
     * Pixels of collapse before the title crossfade starts, and also the span of the fade, so the
     * fade runs from an offset of 100 to 200 px.
     */
    private val mMaxScrollHeight = 100
    /**
     * Guards against a second refresh starting while one is running; only stopRefresh clears it.
     */
    private var mIsRefreshing = false
    /**
     * Time of the last refresh that reloaded data; a pull within 2000 of it only plays the
     * animation.
     */
    private var mRefreshTime: Long = 0
    private var mRefreshAnim: ValueAnimator? = null
    private var mTagName: String? = null
    /**
     * Stays null until initHallModBean runs, so initView and initPageData read it through safe
     * calls.
     */
    private var mHallModBean: HallModBean? = null
    private var transparentHearView: TrendTagDetailHeaderView? = null

    /**
     * Rebuilt by initPageData; it stays empty when the community switch is off, and the pager then
     * has no pages.
     */
    private val mTabList = arrayListOf<Tab>()
    /**
     * Appended by the adapter's getItem in the order fragments are created and cleared by setPager
     * and onDestroy; readers index it by ViewPager position behind size checks.
     */
    val mTabFragmentList = arrayListOf<TrendTagDetailFragment>()

    /**
     * Filled from the route's "tag_id" argument, and 0 when it is absent.
     */
    @Autowired(name = "tag_id")
    @JvmField  var tagId : Long = 0

    override fun createPresenter(): TrendTagDetailPresenter {
        return TrendTagDetailPresenter()
    }

    override fun getContentViewId(): Int {
       return R.layout.activity_trend_tag_detail_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag info answer calls initHallModBean, so the banner, count and tabs do not exist
        // until then.
        presenter.getTrendTagInfo(tagId)
    }

    override fun doAccost(event: Accost.AccostEvent) {
        ServiceLocator.getService(AccostService::class.java).doAccost(this, 2, event.trend, mp4AnimationView)
        Report.onClickAccost(2)
    }

    /**
     * Reads the tag name from the intent; titles and join buttons are set only when it is present,
     * in both the default and the mask bar, so either bar shows the same content.
     */
    override fun setView() {
        super.setView()
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
        Report.showTagDetailPage(tagId)
        if (intent != null){
            mTagName = intent.getStringExtra("tag_name")
        }
        // Converts the dp constants to px here, because the scroll and pull listeners compare raw
        // pixel offsets.
        mBannerHeight = DensityUtil.dp2px(this, 204F)
        mShadowDistanceY =DensityUtil.dp2px(this, 400F)
        if (mTagName != null){
            tag_mask_detail_edit_iv2.setTagData(tagId, mTagName!!, ReportEntry("circleDetail0101").put("k3",
                "12"))
            tag_detail_edit_iv.setTagData(tagId, mTagName!!, ReportEntry("circleDetail0101").put("k3",
                "12"))
            tag_detail_title_tv.text = ("#" + mTagName)
            tag_mask_detail_title_tv.text = ("#" + mTagName)
            tag_mask_detail_edit_iv2.setImgRes(drawable.trend_tag_detail_icon_join)
            tag_detail_edit_iv.setImgRes(drawable.trend_tag_detail_icon_join)
        }

    }


    /**
     * Fills the header from mHallModBean; an empty or missing bigImg falls back to the default top
     * drawable, which loadImage also gets as its placeholder.
     */
    private fun initView() {
        if (!mHallModBean?.bigImg.isNullOrEmpty()) {
            ImageLoaderFactory.getInstance().loadImage(tag_detail_banner, PathData.getCdnImagePath(mHallModBean?.bigImg), drawable.trend_bg_tag_detail_top)
        } else {
            tag_detail_banner.setImageResource(drawable.trend_bg_tag_detail_top)
        }
        tag_detail_count_tv.text = mHallModBean?.count.toString() + "条动态"
        tag_detail_desc_tv.text = mHallModBean?.desc
        //类型：1 活动图标，2 热门图标，其余隐藏
        val isHot = mHallModBean?.type
        when (isHot) {
            1 -> {
                tag_mask_detail_type_iv.show()
                tag_mask_detail_type_iv.setImageResource(drawable.trend_tag_detail_icon_activity)
                tag_detail_type_iv.show()
                tag_detail_type_iv.setImageResource(drawable.trend_tag_detail_icon_activity)
            }
            2 -> {
                tag_mask_detail_type_iv.show()
                tag_mask_detail_type_iv.setImageResource(drawable.trend_tag_detail_icon_hot)
                tag_detail_type_iv.show()
                tag_detail_type_iv.setImageResource(drawable.trend_tag_detail_icon_hot)
            }
            else -> {
                tag_mask_detail_type_iv.gone()
                tag_detail_type_iv.gone()
            }
        }
        // Building the pager last means tabs are created only after tag info has arrived, and
        // again each time it arrives.
        setPager()
    }

    /**
     * Registers the app bar listener, makes both back buttons finish, and installs the custom
     * refresh header, whose pull offset and refresh trigger go to offsetChangeListener.
     */
    override fun setListener() {
        super.setListener()
        user_app_bar_layout.addOnOffsetChangedListener(onOffsetChangeListener)
        zone_back_iv.setOnClickListener {
            finish()
        }
        tag_detail_mask_back_iv.setOnClickListener {
            finish()
        }

        transparentHearView = TrendTagDetailHeaderView(this)
        transparentHearView?.setOffsetChangeListener(offsetChangeListener)

        // A 120 dp header with drag rate 1.0 moves with the finger one to one and rebounds in 500
        // ms.
        detail_refresh_ll.setRefreshHeader(transparentHearView!!)
        detail_refresh_ll.setHeaderHeight(120F)
        detail_refresh_ll.setDragRate(1.0F)
        detail_refresh_ll.setReboundDuration(500)
        detail_refresh_ll.setEnableLoadMore(true)

        // Forwards load-more to the fragment on screen, then after launch with time 2000 checks
        // its loadMoreEnd; when it has ended, the footer is set to no-more-data and load-more is
        // disabled until onPageSelected turns it back on.
        detail_refresh_ll.setOnLoadMoreListener(OnLoadMoreListener {
            if (tag_detail_viewpager.currentItem < mTabFragmentList.size) {
                mTabFragmentList[tag_detail_viewpager.currentItem].loadMoreData()
                this.launch(time = 2000L) {
                    // Reads currentItem again at this point, so if the user switched tabs
                    // meanwhile the check applies to the tab now showing.
                    if (mTabFragmentList[tag_detail_viewpager.currentItem].loadMoreEnd){
                        detail_refresh_ll.finishLoadMore(true)
                        detail_refresh_ll.setNoMoreData(true)
                        detail_refresh_ll.setEnableLoadMore(false)
                    }else{
                        detail_refresh_ll.finishLoadMore(true)
                    }
                }
            } else {
                // No fragment exists for this position yet, so the footer is closed right away
                // instead of spinning.
                detail_refresh_ll.finishLoadMore()
            }

        })


    }

    //话题详情AppBarLayout滚动透明度变化逻辑
    private var onOffsetChangeListener: AppBarLayout.OnOffsetChangedListener? = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val offsetAbs = Math.abs(verticalOffset) - mMaxScrollHeight
        // Example: an offset of -150 gives offsetAbs 50 and alpha 0.5, so the bars are half faded
        // and the status bar turns dark; -250 gives alpha 1.5, so the mask bar shows fully; -100
        // or less resets to alpha 0 with a light status bar.
        if (offsetAbs > 0) {
            var alpha = offsetAbs.toFloat() / mMaxScrollHeight
            setTitleBarAlpha(alpha)
            StatusBarUtil.setDarkMode(this)
        } else {
            setTitleBarAlpha(0.toFloat())
            StatusBarUtil.setLightMode(this)
        }

        // Compares the raw offset with the 400 dp threshold, not the crossfade span.
        if (Math.abs(verticalOffset) > mShadowDistanceY) {
            user_zone_shadow_view.visibility = View.VISIBLE
        } else {
            user_zone_shadow_view.visibility = View.GONE
        }
        // The offset is negative while collapsing, so the banner and its mask slide up together
        // with the header.
        tag_detail_banner.translationY = verticalOffset.toFloat()
        tag_detail_banner_mask.translationY = verticalOffset.toFloat()
    }

    /**
     * Crossfades the default bar and the in-room layer against the mask bar; for example, alpha
     * 0.4 sets them to 0.6 and the mask bar to 0.4, and anything above 1 snaps to the fully masked
     * state.
     */
    private fun setTitleBarAlpha(alpha: Float) {

        if (alpha > 1) {//完全显示蒙层
            if (zone_default_bar_rl.alpha != 0F && zone_mask_bar_rl.alpha != 1F) {
                zone_default_bar_rl.alpha = 0F
                zone_in_room_rl.alpha = 0F
                zone_mask_bar_rl.alpha = 1F
            }
        } else if (alpha == 0F) {//正常状态
            zone_default_bar_rl.alpha = 1F
            zone_in_room_rl.alpha = 1F
            zone_mask_bar_rl.alpha = 0F
        } else {//蒙层逐步显示
            zone_default_bar_rl.alpha = 1 - alpha
            zone_in_room_rl.alpha = 1 - alpha
            zone_mask_bar_rl.alpha = alpha
        }

    }

    /**
     * Zooms the banner while the refresh header is pulled, with ratio = offset / mBannerHeight ×
     * 2; with a 612 px banner, an offset of 153 gives 0.5, so the scale is 1.5. Negative offsets
     * clamp to scale 1.
     */
    private var offsetChangeListener: TrendTagDetailHeaderView.OnHeaderOffsetChangeListener? = object :
        TrendTagDetailHeaderView.OnHeaderOffsetChangeListener {
        override fun onOffsetChange(offset: Int) {
            val ratio: Float = offset.toFloat() * 1.0f / mBannerHeight * 2
            val offsetRatio = if (ratio < 0) 0f else ratio

            tag_detail_banner.scaleX = 1f + offsetRatio
            tag_detail_banner.scaleY = 1f + offsetRatio

            tag_detail_banner_mask.scaleX = 1f + offsetRatio
            tag_detail_banner_mask.scaleY = 1f + offsetRatio
        }

        // When no refresh is running, a pull more than 2000 after the last real refresh reloads
        // data; otherwise only the animation plays.
        override fun onCanRefresh() {
            if (!mIsRefreshing) {
                if (SystemClock2.currentTimeMillis() - mRefreshTime > 2000) {
                    onRefresh()
                } else {
                    onUnrealRefresh()
                }
            }
        }
    }


    /**
     * Rebuilds the tab list and clears the old fragment references before setting a new adapter,
     * which will add freshly created fragments.
     */
    private fun setPager() {
        mTabFragmentList.clear()
        initPageData()

        // With two tabs, a limit of 3 keeps both fragments alive, so both appear in
        // mTabFragmentList and both reload on refresh.
        tag_detail_viewpager.offscreenPageLimit = 3
        tag_detail_viewpager.adapter = object : SoftReferencePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = mTabList.size

            // Creates the tab's fragment by reflection and hands it the tab's bundle; any failure
            // crashes in debug builds through crashIfDebug, and otherwise null is returned.
            override fun getItem(position: Int): TrendTagDetailFragment? {
                try {
                    val tab = mTabList[position]
                    val fragment: TrendTagDetailFragment? = tab.fragmentClass!!.newInstance() as TrendTagDetailFragment
                    fragment!!.arguments = tab.argument

                    mTabFragmentList.add(fragment)
                    return fragment
                } catch (e: Exception) {
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position)
                }
                return null
            }
        }


        //对导航栏进行设置
        tag_detail_indicate.navigator = getIndicator()
        // Adds the listener that drives the indicator and syncs the load-more footer to the
        // selected tab.
        if (pageChangeListener != null)
            tag_detail_viewpager.addOnPageChangeListener(pageChangeListener!!)
        tag_detail_viewpager.currentItem = 0
    }

    /**
     * Builds a navigator with one title view per entry in mTabList and a single line indicator.
     */
    private fun getIndicator(): PagerNavigator? {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : NavigatorAdapter() {

            override fun getCount(): Int = mTabList.size

            override fun getTitleView(context: Context, index: Int): TitleView? {

                return getNavTitle(index)
            }

            override fun getIndicator(context: Context): PagerIndicator? {
                return getPagerIndicator()
            }


        }
        return commonNavigator
    }

    /**
     * Creates the two tabs only when the community service reports it is open; each bundle has an
     * isHot flag and the tag id.
     */
    private fun initPageData() {
        mTabList.clear()
        if (ServiceLocator.getService(ICommunitySvr::class.java).getIsCommunityOpen()) {
            //热门
            val hotArgs = Bundle()
            hotArgs.putBoolean("isHot", true)

            // The hot tab gets a clone of mHallModBean; if cloning throws, the tab is still added
            // without the bean.
            try {
                hotArgs.putParcelable(ARGS_HALL_TAB_BEAN, mHallModBean?.clone())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            hotArgs.putLong("tag_id", tagId)

            //最新
            val latestArgs = Bundle()
            latestArgs.putBoolean("isHot", false)
            // The latest tab gets the shared mHallModBean instance itself, not a copy.
            latestArgs.putParcelable(ARGS_HALL_TAB_BEAN, mHallModBean)
            latestArgs.putLong("tag_id", tagId)

            mTabList.add(Tab(TrendTagDetailFragment::class.java, hotArgs,"热门"))
            mTabList.add(Tab(TrendTagDetailFragment::class.java, latestArgs,"最新"))
        }
    }

    /**
     * Builds a bold 18 sp title that changes color as it is selected; tapping it switches the
     * pager to that position.
     */
    private fun getNavTitle(position: Int) = run {
        val colorPagerTitleView = ColorTransitionPagerTitleView(this)
        colorPagerTitleView.selectedColor = ColorUtil.parseColor("#FF6451")
        colorPagerTitleView.normalColor = ContextCompat.getColor(this, color.COLOR_T4)
        colorPagerTitleView.text = mTabList[position].tabName
        colorPagerTitleView.gravity = Gravity.TOP
        colorPagerTitleView.typeface = Typeface.DEFAULT_BOLD
        colorPagerTitleView.textSize = 18f
        colorPagerTitleView.setPadding(DensityUtil.dp2px(this,10F),0,DensityUtil.dp2px(this,10F),0)
        colorPagerTitleView.setOnClickListener { tag_detail_viewpager.currentItem = position }
        colorPagerTitleView
    }

    /**
     * Draws a 10 dp by 4 dp rounded line in the accent color; MODE_EXACTLY keeps that width
     * whatever the title width.
     */
    private fun getPagerIndicator() = run {
        val indicator = LinePagerIndicator(this)
        indicator.roundRadius = DensityUtil.dp2px(this, 2.5F).toFloat()
        indicator.lineHeight = DensityUtil.dp2px(this, 4F).toFloat()
        indicator.lineWidth = DensityUtil.dp2px(this, 10F).toFloat()
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ColorUtil.parseColor("#FF6451"))
        indicator
    }

    private var pageChangeListener: ViewPager.OnPageChangeListener? = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tag_detail_indicate.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Syncs the footer with the newly selected fragment's loadMoreEnd, so a tab with more data
        // turns load-more back on after another tab turned it off.
        override fun onPageSelected(position: Int) {
            tag_detail_indicate.onPageSelected(position)
            if (position<mTabFragmentList.size){
                if (mTabFragmentList[position].loadMoreEnd){
                    detail_refresh_ll.setNoMoreData(true)
                    detail_refresh_ll.setEnableLoadMore(false)
                }else{
                    detail_refresh_ll.setNoMoreData(false)
                    detail_refresh_ll.setEnableLoadMore(true)
                }
            }
            Report.onTagDetailPageTabClick(position.toLong())
        }

        override fun onPageScrollStateChanged(state: Int) {
            tag_detail_indicate.onPageScrollStateChanged(state)
        }
    }

    /**
     * Animates a value along 0 → 1 → 2 over 2000 linearly and passes each frame's value to
     * doRefreshAnim.
     */
    private fun initRefreshAnim() {
        mRefreshAnim = ValueAnimator()
        mRefreshAnim!!.setFloatValues(0f, 1f, 2f)
        mRefreshAnim!!.duration = 2000
        mRefreshAnim!!.interpolator = LinearInterpolator()
        mRefreshAnim!!.addUpdateListener {
            val value = it.animatedValue
            if (value is Float) {
                doRefreshAnim(value)
            }
        }
    }

    /**
     * Example: at 0.5, alpha is 0.5 and the icon is only rotated (0.5 × 360 × 1.1764705 ≈ 212°);
     * at 1.85, alpha is 0.15, so the scale becomes 0.15 / 0.3 = 0.5. The rotation reaches two full
     * turns at 1.7 and stays there while the icon shrinks.
     */
    private fun doRefreshAnim(value: Float) {
        val alpha: Float
        alpha = if (value > 1) 2 - value else value
        val scale = if (alpha <= 0.3f) alpha else 0.3f
        if (value > 1) {
            val scale1 = scale / 0.3f
            tag_detail_refresh_iv.scaleX = scale1
            tag_detail_refresh_iv.scaleY = scale1
        }
        if (value < 1.7f) {
            tag_detail_refresh_iv.rotation = value * 360 * 1.1764705f
        }
    }


    /**
     * Shows the spinning icon, reloads each fragment created so far, schedules stopRefresh, and
     * records the time used by the 2000 window in onCanRefresh.
     */
    private fun onRefresh() {
        mIsRefreshing = true
        if (mRefreshAnim == null) {
            initRefreshAnim()
        }
        tag_detail_refresh_iv.scaleX = 1f
        tag_detail_refresh_iv.scaleY = 1f
        tag_detail_refresh_iv.visibility = View.VISIBLE
        mRefreshAnim!!.start()
        for (item in mTabFragmentList){
            item.loadData()
        }
        this.launch(time = 2000L) {
            stopRefresh()
        }
        mRefreshTime = SystemClock2.currentTimeMillis()
    }

    /**
     * Plays the same animation without reloading data or updating mRefreshTime; it needs
     * mRefreshAnim to exist already from an earlier onRefresh.
     */
    private fun onUnrealRefresh() {
        mIsRefreshing = true
        tag_detail_refresh_iv.scaleX = 1f
        tag_detail_refresh_iv.scaleY = 1f
        tag_detail_refresh_iv.visibility = View.VISIBLE
        mRefreshAnim!!.start()
        this.launch(time = 2000) {
            stopRefresh()
        }
    }

    /**
     * Runs only while the flag is set, so a second scheduled call does nothing.
     */
    private fun stopRefresh() {
        if (mIsRefreshing) {
            mIsRefreshing = false
            if (mRefreshAnim != null) {
                mRefreshAnim!!.cancel()
            }
            tag_detail_refresh_iv.visibility = View.GONE
        }
    }

    /**
     * Uses a default bean when none exists yet and copies the tag fields when the response has a
     * tag; initView then redraws the header and rebuilds the tabs.
     */
    override fun initHallModBean(res: CommunityMsgProto.CommunityTagByIdResponse) {
        if (mHallModBean==null){
            mHallModBean = HallModBean(1, 1, "", "", PhomeExt.NavItemBean())
        }
        res.tag?.let {
            mHallModBean?.bigImg = it.bigImg
            mHallModBean?.smallImg = it.smallImg
            mHallModBean?.desc = it.desc
            mHallModBean?.type = it.type
            mHallModBean?.count = it.count
        }
        initView()
    }

    /**
     * Removes the adapter and all listeners and nulls them before super, so the pager, app bar and
     * refresh header no longer hold the activity's listeners.
     */
    override fun onDestroy() {
        tag_detail_viewpager.adapter = null
        if (pageChangeListener != null)
            tag_detail_viewpager.removeOnPageChangeListener(pageChangeListener!!)
        pageChangeListener = null
        transparentHearView?.setOffsetChangeListener(null)
        transparentHearView = null
        offsetChangeListener = null
        user_app_bar_layout.removeOnOffsetChangedListener(onOffsetChangeListener)
        onOffsetChangeListener = null
        mTabFragmentList.clear()
        super.onDestroy()
    }

    /**
     * Describes one page: the fragment class created by reflection in getItem, its arguments
     * bundle, and the title shown in the navigator.
     */
    private class Tab(
        val fragmentClass: Class<*>?,
        val argument: Bundle,
        val tabName: String,
        val router: String = ""
    )
}
