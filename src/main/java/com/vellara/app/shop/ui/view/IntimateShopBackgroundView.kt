/*
 * Shows store goods as a horizontal, non-looping gallery banner, with the name, level, price and
 * description of the selected SKU of the current page's goods beneath it. The banner adapter is
 * built on goodsList. setGoodsList refills that list in place, notifies the adapter, jumps to page
 * 0 and binds it, and later page changes rebind through onPageSelected. Clicks on the all button,
 * a banner page or the buy button go to the optional BackgroundListener, and buy passes the goods
 * at the banner's current page.
 */
package com.vellara.app.shop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.vellara.app.shop.R
import com.vellara.app.shop.ui.adapter.GoodsBannerAdapter
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.banner.listener.OnBannerListener
import com.vellara.app.widgets.banner.listener.OnPageChangeListener
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.android.synthetic.main.intimate_shop_bg_view_layout.view.*

import app.proto.GoodsProto

class IntimateShopBackgroundView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : BaseFrameLayout(context, attr, style) {

    /**
     * The same instance is passed to the banner adapter, and setGoodsList clears and refills it in
     * place before notifying that adapter.
     */
    private val goodsList = arrayListOf<GoodsProto.IntimateStoreGoods>()

    /**
     * Inflation has to come before setupViews, because bgBanner and the other synthetic properties
     * look up children of this inflated layout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.intimate_shop_bg_view_layout, this, true)
        setupViews()
    }

    /**
     * While this is null, every click handler below does nothing.
     */
    var listener: BackgroundListener? = null

    interface BackgroundListener {
        fun onAllClick()

        fun onGoodsClick(pos: Int, goodsId: Long)

        fun onBuyClick(goods: GoodsProto.IntimateStoreGoods)
    }

    private fun setupViews() {
        val bgBannerAdapter = GoodsBannerAdapter(goodsList)
        bgBanner?.setUserInputEnabled(true)
        bgBanner?.isAutoLoop(false)
        bgBanner?.setOrientation(0)
        bgBanner?.setBannerRound2(16f)
        //卡片效果
        bgBanner?.setBannerGalleryEffect(61, 27)
        bgBanner?.setIsInfiniteLoop(false)
        bgBanner?.adapter = bgBannerAdapter

        allBgBtn.setOnClickListener { listener?.onAllClick() }

        buyBtn.setOnClickListener {
            // The index is checked against the list size, so with an empty list (currentItem 0,
            // size 0) no buy callback is made.
            if (bgBanner.currentItem < goodsList.size) {
                listener?.onBuyClick(goodsList[bgBanner.currentItem])
            }
        }

        bgBanner?.setOnBannerListener(object : OnBannerListener<Any?> {
            override fun OnBannerClick(data: Any?, position: Int) {
                // The banner hands over the clicked page's data object, which is cast to
                // IntimateStoreGoods so its id can be reported with the position.
                listener?.onGoodsClick(position, (data as GoodsProto.IntimateStoreGoods).id)
            }
        })
        bgBanner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                bindGoods(position)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindGoods(position: Int) {
        // With an empty list the name is cleared and level, price and description are hidden.
        if (goodsList.isEmpty()) {
            tv_num.visibility = View.GONE
            tv_level2.visibility = View.GONE
            gold.visibility = View.GONE
            tv_price2.visibility = View.GONE
            bgNameTv.text = ""
            bgDecTv.visibility = View.INVISIBLE
            return
        }
        // An out-of-range position returns without touching the views, so they keep their previous
        // contents.
        if (position < goodsList.size) {

            var data = goodsList[position]
            // The first SKU with selected set supplies every shown field. If none is selected,
            // nothing below runs and the views stay unchanged.
            val obtainCurrentSelect = findSelectedSku(listOf(*data.goods))
            obtainCurrentSelect?.let {
                // Level and price are shown only when positive, and the text is written even when
                // hidden. For example, level 0 hides tv_num and tv_level2.
                if (it.level > 0) {
                    tv_num.visibility=View.VISIBLE
                    tv_level2.visibility=View.VISIBLE
                    tv_level2.text=it.level.toString()
                }else{
                    tv_num.visibility=View.GONE
                    tv_level2.visibility=View.GONE
                    tv_level2.text=it.level.toString()
                }
                if (it.price > 0) {
                    gold.visibility=View.VISIBLE
                    tv_price2.visibility=View.VISIBLE
                    tv_price2.text=it.price.toString()
                }else{
                    gold.visibility=View.GONE
                    tv_price2.visibility=View.GONE
                    tv_price2.text=it.price.toString()
                }
                bgNameTv.text = it.name
                if (it.detailDesc.isNotEmpty()) {
                    ViewUtils.show(bgDecTv)
                    bgDecTv.text = it.detailDesc
                } else {
                    bgDecTv.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * A null or empty argument leaves goodsList empty, so the bindGoods(0) call at the end takes
     * the empty branch and blanks the details.
     */
    fun setGoodsList(items: List<GoodsProto.IntimateStoreGoods>?) {
        goodsList.clear()
        if (items.isNullOrEmpty().not()) {
            goodsList.addAll(items!!)
        }
        bgBanner.adapter.notifyDataSetChanged()
        this.bgBanner.currentItem = 0
        // Page 0 is bound directly, so the details match the new list without relying on a
        // page-change callback.
        bindGoods(0)
    }

    /**
     * Returns the first SKU whose selected flag is set, or null for an empty list or when none is
     * selected.
     */
    private fun findSelectedSku(skuItems: List<GoodsProto.Goods>): GoodsProto.Goods? {
        skuItems.forEach { if (it.selected) return it }
        return null
    }
}
