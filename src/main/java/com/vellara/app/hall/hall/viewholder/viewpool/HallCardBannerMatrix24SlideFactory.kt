/*
 * Shows a hall module's items as swipeable pages of eight, each page a four-column RecyclerView
 * inside a BannerFitViewPager with a dot indicator. initContentView must run before
 * bindContentData, because it finds the views, builds the PagerAdapter over pageViews and computes
 * itemMargin, which fillPages and createPageView then use. Each bind rebuilds pageViews, attaches
 * the adapter again and goes back to the first page. A listener keeps the indicator in step with
 * swipes. Subclasses that return false from showCleanFootPrintTip get one page that cannot scroll,
 * holds every item and has no indicator.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder as HallCardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.card.Matrix24Adapter
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.BannerFitViewPager
import com.vellara.app.widgets.BannerIndicator
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.skin.R.drawable
import com.dalvenix.core.util.DensityUtil

open class HallCardBannerMatrix24SlideFactory : CommonBaseCardFactory {
    private var viewPager: BannerFitViewPager? = null
    private var indicator: BannerIndicator? = null
    /**
     * Gap in pixels passed to each page's SpaceItemDecoration. Example at 1080px width and density
     * 3: 1080 - (147*4 + 75*2) = 342, and 342 / 3 = 114px.
     */
    private var itemMargin = 0
    private var pagerAdapter: PagerAdapter? = null
    private var currentPosition = 0

    constructor(context: Context) : super(context) {}
    constructor(fragment: Fragment) : super(fragment) {}

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_banner_matrix24_slide
    }

    /**
     * Pages read by pagerAdapter by position; fillPages clears and refills the list before it sets
     * the adapter again.
     */
    private var pageViews = ArrayList<View>()
    override fun initContentView(contentView: View, holder: HallCardViewHolder?) {
        viewPager = contentView.findViewById(R.id.hall_card_viewPager)
        indicator = contentView.findViewById(R.id.hall_card_indicator)
        // initPager dereferences viewPager with !!, so the view must be found first.
        initPager()
        if (showCleanFootPrintTip()) {
            initIndicator()
        }
        // 每行4个49dp的item，两侧各留25dp，剩余宽度均分成3个间距
        itemMargin = (DensityUtil.getScreenWidth(contentView.context) -
                (DensityUtil.dip2px(contentView.context, (50 - 1).toFloat()) * 4 +
                        DensityUtil.dip2px(contentView.context, 25f) * 2)) / 3
    }

    override fun bindContentData(model: HallModBean?, holder: HallCardViewHolder?) {
        if (model != null) {
            fillPages(model, holder?.contentLayout?.context)
        }
        if (holder != null) {
            val contentLayout = holder.contentLayout
            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dip2px(contentLayout.context, 16f)
            contentLayout.layoutParams = params
        }
    }

    private fun fillPages(
        hallModBean: HallModBean,
        context: Context?
    ) {
        if (context == null) {
            return
        }
        pageViews.clear()
        var size = 0
        val mods = hallModBean.itemList
        if (showCleanFootPrintTip()) {
            // Page count is the ceiling of items/8: 19 items give 2 + 1 = 3 pages, 16 give exactly
            // 2, and an empty list gives 0 pages with the indicator hidden.
            size = if (mods.size % 8 == 0) {
                mods.size / 8
            } else {
                mods.size / 8 + 1
            }
            for (i in 0 until size) {
                // Only the last page may be short; every earlier page takes a full eight.
                pageViews.add(createPageView(context, i, mods, i == size - 1))
            }
            viewPager?.setScrollable(size > 1)
        } else {
            // The single page is built as the last page, so it takes every item, even more than
            // eight.
            pageViews.add(createPageView(context, 0, mods, true))
            size = 1
            viewPager?.setScrollable(false)
        }
        // Setting the adapter again makes the pager create its pages from the refilled pageViews.
        viewPager!!.setAdapter(pagerAdapter)
        viewPager?.setCurrentItem(0)
        currentPosition = 0
        // With one page or none the indicator is hidden; otherwise it gets one dot per page.
        if (size <= 1) {
            indicator?.visibility = View.GONE
        } else {
            indicator?.visibility = View.VISIBLE
            indicator?.setCount(size)
        }
    }

    private fun initPager() {
        pagerAdapter =object : PagerAdapter() {
            override fun getCount(): Int {
                return pageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page view itself serves as the key object, which is why isViewFromObject
                // compares by identity.
                val view = pageViews[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(
                container: ViewGroup,
                position: Int,
                `object`: Any
            ) {
                try {
                    // A failed removal is printed and ignored.
                    container.removeView(`object` as View)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun isViewFromObject(
                view: View,
                o: Any
            ): Boolean {
                return view === o
            }

        }
        viewPager!!.setFocusable(true)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                indicator?.selectPosition(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        });
    }

    /**
     * 轮播指示器配置
     */
    private fun initIndicator() {
        // Selected and unselected dot images, then margin and width values passed to
        // BannerIndicator as they are.
        indicator?.setImageResources(drawable.hall_card_matrix_banner_select, drawable.hall_card_matrix_banner_unselect)
        indicator?.setIndicatorMargin(2f)
        indicator?.setIndicatorWidth(4f)
    }



    private fun createPageView(context: Context?, position: Int, datas: List<Any>, isLast: Boolean): View {
        // Throws if context is null, but fillPages returns before this when its context is null.
        val pageContentView = RecyclerView(context!!)
        val layoutManager =
            GridLayoutManager(context, 4)
        pageContentView.addItemDecoration(
            SpaceItemDecoration(DensityUtil.dip2px(context, 7f), itemMargin, false)
        )
        pageContentView.layoutManager = layoutManager
        val matrixAdapter = Matrix24Adapter(
            mHallModBean.moduleId
        )
        //如果是最后一页，直接取到列表末尾
        if(!isLast){
            // subList is a view of datas from position*8 up to but not including (position+1)*8,
            // so page 1 covers items 8 to 15.
            matrixAdapter.setItems(datas.subList(position*8, (position+1)*8))
        }else{
            matrixAdapter.setItems(datas.subList(position*8, datas.size))
        }
        pageContentView.adapter = matrixAdapter
        return pageContentView
    }


    /**
     * Returning true turns on paging and the indicator.
     */
    open fun showCleanFootPrintTip(): Boolean {
        return true
    }

    /**
     * Empty, so nothing is added to the recycler view passed in.
     */
    override fun onRecyvlerAttach(recyclerView: RecyclerView) {

    }

}
