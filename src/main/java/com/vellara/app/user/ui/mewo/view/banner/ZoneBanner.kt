/*
 * Shows images as a looping, swipeable banner on a BannerViewPager held in this FrameLayout.
 * setData copies the images, and refresh builds one view per page, then binds the views through
 * the inner adapter. With more than one image, the pages are padded with a copy of the last image
 * in front and a copy of the first at the end. The banner listens to its own pager: scroll states
 * jump silently off the copies, selection moves auto-play between pages, and positions reach
 * listeners as image indexes. release detaches the pager and drops its view, adapter and listener
 * references.
 */
package com.vellara.app.user.ui.mewo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.vellara.app.me.bean.ImageBean
import com.dalvenix.core.util.ReflectionUtils
import com.youth.banner.BannerScroller
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.view.BannerViewPager

class ZoneBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), OnPageChangeListener {
    //循环显示的图片布局
    private var viewPager: BannerViewPager? = null

    //传入的图片资源集合
    var images: ArrayList<ImageBean> = ArrayList()

    //循环显示的图片控件集合（手动添加循环时需要的view）
    private val bannerViews = java.util.ArrayList<View>()

    //ViewPager的适配器
    private var adapter: BannerPagerAdapter? = null

    //banner的点击监听
    private var bannerListener: OnBannerListener? = null

    //对外的ViewPager监听
    private var pageChangeListener: OnPageChangeListener? = null

    //记录最后选中的item
    private var lastPosition = 0

    //控制切换时长的Scroller
    private var scroller: BannerScroller? = null

    //当前的位置
    private var currentPosition = 0

    init {
        //初始化循环控件
        viewPager = BannerViewPager(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(viewPager, params)

        viewPager?.setClipChildren(false)

        //修改viewpager切换的时间
        initScroller()
    }

    /**
     * 利用反射修改ViewPager切换时间
     */
    private fun initScroller() {
        scroller = BannerScroller(context)
        scroller!!.setDuration(800)
        // Swaps the pager's field named mScroller for the BannerScroller, so page changes take 800
        // ms; this must run after the pager exists.
        ReflectionUtils.setFieldValue(viewPager, "mScroller", scroller)
    }

    //传入父控件，触摸事件交给它的父布局处理
    private var parentGroup: ViewGroup? = null
    fun setParentGroup(viewGroup: ViewGroup) {
        parentGroup = viewGroup
    }


    /**
     * Afterwards the pager is null, so refresh still rebuilds the view list but every pager call
     * is skipped by the safe calls.
     */
    fun release() {
        viewPager?.let {
            it.removeOnPageChangeListener(this)
            it.setAdapter(null)
        }
        bannerViews.clear()
        viewPager = null
        parentGroup = null
        adapter = null
        bannerListener = null
        pageChangeListener = null
        scroller = null
    }

    /**
     * 监听ViewPager滑动的状态
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (pageChangeListener != null) {
            pageChangeListener!!.onPageScrollStateChanged(state)
        }
        when (state) {
            // For n = 3 the pages are 0 to 4, and 0 and 4 are copies; a drag starting on 4 first
            // jumps silently to 1, so the swipe continues from a real page.
            ViewPager.SCROLL_STATE_DRAGGING -> {
                //开始拖动
                if (currentPosition == 0) {
                    //滑动到第一个轮播的时候
                    viewPager?.setCurrentItem(images.size, false)
                } else if (currentPosition == images.size + 1) {
                    //滑动到最后一个轮播的时候
                    viewPager?.setCurrentItem(1, false)
                }
            }
            // A scroll that settles on a copy snaps without animation to its real page: landing on
            // 0 moves to n, and landing on n + 1 moves to 1.
            ViewPager.SCROLL_STATE_IDLE -> {
                //滚动结束
                if (currentPosition == images.size + 1) {
                    viewPager?.setCurrentItem(1, false)
                } else if (currentPosition == 0) {
                    viewPager?.setCurrentItem(images.size, false)
                }
            }
            ViewPager.SCROLL_STATE_SETTLING -> {
                //惯性滑动中，无需处理
            }
        }
    }

    /**
     * 监听ViewPager滑动的移动
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (pageChangeListener != null) {
            pageChangeListener!!.onPageScrolled(
                toRealPosition(position),
                positionOffset,
                positionOffsetPixels
            )
        }
    }

    /**
     * 监听ViewPager滑动后View被选中
     */
    override fun onPageSelected(position: Int) {
        // Skips selections while lastPosition lies past the current view list, as after a refresh
        // that built fewer pages, which keeps the lookup below in range.
        if (bannerViews.size > lastPosition) {
            currentPosition = position
            if (pageChangeListener != null) {
                pageChangeListener!!.onPageSelected(toRealPosition(position))
            }
            // Auto-play passes from the previous page to the selected one, for views that are
            // BannerController.
            if (bannerViews[lastPosition] is BannerController) {
                (bannerViews[lastPosition] as BannerController).setIsCanAutoPlay(false)
                (bannerViews[lastPosition] as BannerController).stopAutoPlay()
            }
            if (bannerViews[position] is BannerController) {
                (bannerViews[position] as BannerController).setIsCanAutoPlay(true)
                (bannerViews[position] as BannerController).startAutoPlay()
            }
            lastPosition = position
        }
    }

    /**
     * With 3 images, page 0 gives −1 % 3 + 3 = 2, pages 1 to 3 give 0 to 2, and page 4 gives 0;
     * with one image, page 0 gives 0.
     */
    private fun toRealPosition(position: Int): Int {
        var position = position
        position = (position - 1) % images.size
        return if (position < 0) {
            position + images.size
        } else position
    }

    /**
     * 设置数据并刷新
     */
    fun setData(list: ArrayList<ImageBean>) {
        // Copies the list, so later changes to the caller's list reach the banner only through
        // another setData.
        images.clear()
        images.addAll(list)
        refresh()
    }




    /**
     * 刷新页面
     */
    fun refresh() {
        buildViews()
        setupAdapter()
    }





    private fun buildViews() {
        bannerViews.clear()
        // An empty list returns here and leaves no pages.
        if (images.size <= 0) return
        //根据给定的IBannerView和对应的控件资源将循环显示的图片View加入集合中
        if (images.size == 1) {
            val imageBean = images[0]
            val view = createBannerView(imageBean, 1)
            bannerViews.add(view)
            if (view is BannerController) view.loadImage(images[0].imageUrl)
        } else {
            // Builds n + 2 pages: images A, B, C become C, A, B, C, A, and only page 1 is created
            // with type 1, which marks it for auto-play.
            for (i in 0..images.size + 1) {
                val imageBean: ImageBean
                imageBean = when (i) {
                    0 -> images[images.size - 1]
                    images.size + 1 -> images[0]
                    else -> images[i - 1]
                }
                val view = createBannerView(imageBean, i)
                bannerViews.add(view)
                if (view is BannerController) view.loadImage(imageBean.imageUrl)
            }
        }
    }

    /**
     * 创建Banner中的view
     */
    private fun createBannerView(imageBean: ImageBean, type: Int): View {
        val bannerItemView = BannerImageView(context, null, 0)
        if (type == 1) {
            bannerItemView.setIsCanAutoPlay(true)
        }
        return bannerItemView
    }

    /**
     * 创建Banner的adapter
     */
    private fun setupAdapter() {
        // The adapter and listener are made once, so refresh never registers this banner twice;
        // setAdapter still runs each time to rebind the rebuilt pages.
        if (adapter == null) {
            adapter = BannerPagerAdapter()
            viewPager?.addOnPageChangeListener(this)
        }
        viewPager?.setAdapter(adapter)
        viewPager?.setFocusable(true)
        // Several images start at page 1, the first real image; a single page starts at 0 with
        // swiping off.
        if (images.size > 1) {
            viewPager?.setCurrentItem(1)
            viewPager?.setScrollable(true)
        } else {
            viewPager?.setCurrentItem(0)
            viewPager?.setScrollable(false)
        }
    }


    /**
     * banner的触摸事件，交给父控件的父布局处理
     */
    override fun requestDisallowInterceptTouchEvent (disallowIntercept : Boolean) {
        // Forwards to the parent of the group set by setParentGroup, so that must be called before
        // the pager asks; this FrameLayout's own parent is not told.
        parentGroup!!.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * 传递出去的ViewPager切换监听
     */
    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.pageChangeListener = onPageChangeListener
    }

    /**
     * 传递出去的Banner的点击监听
     */
    fun setOnBannerListener(onBannerListener: OnBannerListener?) {
        this.bannerListener = onBannerListener
    }

    /**
     * Each prebuilt view is its own page key, so the count follows the last buildViews.
     */
    inner class BannerPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return bannerViews.size
        }

        /**
         * Clicks report the image index, so the copy on page 0 reports the last image.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(bannerViews[position])
            val view: View = bannerViews[position]
            view.setOnClickListener {
                if (bannerListener != null) {
                    bannerListener!!.OnBannerClick(toRealPosition(position))
                }
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }
}
