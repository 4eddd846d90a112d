/*
 * Shows a card's items as swipeable pages of a grid, with four columns per row and eight items per
 * page, and a dot indicator under the pager. initContentView must run before bindContentData. It
 * finds the pager and indicator, builds the PagerAdapter that serves the pageViews list, and
 * computes the column gap that each page's RecyclerView later uses. Every bind clears pageViews,
 * builds one RecyclerView per page with its own Matrix24Adapter, reattaches the adapter and
 * returns to page 0. Subclasses whose showCleanFootPrintTip returns false get a single
 * non-scrolling page that holds all items, and no indicator.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCallbackHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.card.Matrix24Adapter
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.BannerFitViewPager
import com.vellara.app.widgets.BannerIndicator
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration
import com.vellara.skin.R.drawable
import com.dalvenix.core.util.DensityUtil

open class BannerMatrixViewHolder : YuleCardAdapter() {

    private var viewPager: BannerFitViewPager? = null
    private var indicator: BannerIndicator? = null
    /**
     * Horizontal gap between grid columns in px. It is set in initContentView and read by
     * createPageView for each page's item decoration.
     */
    private var gridSpacing = 0
    private var pagerAdapter: PagerAdapter? = null

    private var pageIndex = 0
    /**
     * One prebuilt RecyclerView per page. The PagerAdapter reads this list directly, so it must be
     * refilled before the adapter is set again.
     */
    private var pageViews = ArrayList<View>()

    /**
     * Returns null because this card builds a separate Matrix24Adapter for each page in
     * createPageView.
     */
    override fun getAdapter(context: Context): HallCardAdapter<out HallBaseViewHolder<*>, *>? {
        return null
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_banner_matrix24_slide
    }

    override fun onRecyvlerAttach(view: RecyclerView) {

    }

    override fun initContentView(view: View, holder: HallCallbackHolder.CellHolder?) {

        viewPager = view.findViewById(R.id.hall_card_viewPager)
        indicator = view.findViewById(R.id.hall_card_indicator)

        initPager()
        if(showCleanFootPrintTip()) {
            initIndicatorStyle()
        }

        var screen = DensityUtil.getScreenWidth(view.context)
        var allW = DensityUtil.dp2px(view.context, 49f) * 4 + (DensityUtil.dp2px(view.context, 25f) * 2)
        // The width left after four 49-dp cells and two 25-dp side margins is split over the three
        // gaps. For example, a 1080-px screen at 3 px per dp gives (1080 - (588 + 150)) / 3 = 114
        // px.
        gridSpacing = (screen - allW) / 3
    }

    override fun bindContentData(hallModBean: HallModBean?, holder: HallCallbackHolder.CellHolder?) {
        hallModBean?.let {
            val context = holder?.contentContainer?.context
            fillPages(it, context)
        }

        if (holder != null) {

            var mp = holder.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            mp.topMargin = DensityUtil.dp2px(holder.contentContainer.context, 16f)
            holder.contentContainer.layoutParams = mp
        }
    }

    open fun showCleanFootPrintTip(): Boolean {
        return true
    }
    private fun fillPages(hallModBean: HallModBean, context: Context?) {
        if (context == null) {
            return
        }
        pageViews.clear()
        val items = hallModBean.items

        val pageSize:Int
        val lastPageIndex:Int

        if(showCleanFootPrintTip()) {
            // The page count is items / 8 rounded up. For example, 17 items give 2 full pages plus
            // a remainder, so 3 pages, and only the third gets last = true. No items give 0 pages.
            pageSize = if (items.size % 8 == 0) {
                items.size / 8
            } else {
                items.size / 8 + 1
            }

            for (i in 0 until pageSize) {
                val pageView = createPageView(context, i, items,i==(pageSize-1))
                pageViews.add(pageView)
            }
            // Swiping is enabled only when there is more than one page.
            viewPager?.setScrollable(pageSize > 1)
            lastPageIndex = 0
        } else {
            pageSize = 0
            lastPageIndex = 0
            // Single page with last = true, so createPageView puts the whole list on it.
            pageViews.add(createPageView(context, 0, items,true))
            viewPager?.setScrollable(false)
        }

        // Setting the adapter again makes the pager read the refilled pageViews. This needs
        // initPager to have run, because it uses viewPager!!.
        viewPager!!.adapter = pagerAdapter
        viewPager?.setCurrentItem(lastPageIndex)
        pageIndex = lastPageIndex
        // The indicator is hidden for 0 or 1 pages. This includes the single-page branch, where
        // pageSize stays 0.
        if (pageSize <= 1) {
            indicator?.visibility = View.GONE
        } else {
            indicator?.visibility = View.VISIBLE
            indicator?.setCount(pageSize)
        }
    }

    private fun initPager() {
        pagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return pageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Pages are not inflated here. The view already built in pageViews is added, and
                // the view itself is returned as the page key, which isViewFromObject matches by
                // identity.
                val view = pageViews[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                try {
                    // A failed removal is printed rather than thrown, so paging continues.
                    container.removeView(`object` as View)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }

        viewPager!!.isFocusable = true
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps the indicator's selected dot in step with the current page.
                indicator?.selectPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }
        })
    }

    private fun initIndicatorStyle() {
        indicator?.setImageResources(
                drawable.hall_card_matrix_banner_select,
                drawable.hall_card_matrix_banner_unselect
        )
        indicator?.setIndicatorMargin(2f)
        indicator?.setIndicatorWidth(4f)
    }


    /**
     * 一行显示4个
     */
    private fun createPageView(context: Context, page: Int, items: List<Any?>,last:Boolean): View {
        // Each page is its own RecyclerView with a 4-column grid. The decoration gets a 7-dp value
        // plus gridSpacing, which must already be computed.
        val rv = RecyclerView(context)
        val layout = GridLayoutManager(context, 4)
        val spacing = DensityUtil.dp2px(context, 7f)
        rv.addItemDecoration(GridSpacingItemDecoration(spacing, gridSpacing, false))
        rv.layoutManager = 	layout

        val adapter =  Matrix24Adapter(mHallModBean.moduleId)
        // A non-last page takes exactly 8 items, from page*8 up to page*8+8. The last page takes
        // the rest up to items.size; for example, page 2 of 17 items gets only index 16.
        if(!last) {
            adapter.setItems(items.subList(page * 8, (page + 1) * 8))
        }else {
            adapter.setItems(items.subList(page * 8, items.size))
        }
        rv.adapter = adapter
        return rv
    }
}
