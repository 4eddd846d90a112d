/*
 * Shows every item of a hall module in one horizontally scrolling row instead of in pages.
 * initContentView sets up the list's decoration and horizontal layout once. Each bind replaces the
 * adapter with a new Matrix24Adapter filled from the module and sets a 16dp top margin on the
 * content layout.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder as HallCardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.card.Matrix24Adapter
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.dalvenix.core.util.DensityUtil

/**
 * 矩阵N图，左右滑动
 */
open class HallCardBannerMatrixNSlideFactory : CommonBaseCardFactory {

    /**
     * Set in initContentView; before that every access is null-safe, so a bind leaves the card
     * without an adapter.
     */
    private var recyclerView: RecyclerView? = null

    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_banner_matrixn_slide
    }

    override fun initContentView(contentView: View, holder: HallCardViewHolder?) {
        recyclerView = contentView.findViewById(R.id.rvMatrix)
        val space = SpaceItemDecoration(recyclerView?.context, 0, DensityUtil.dip2px(recyclerView?.context, 22f), 0)
        // Built with a 22dp value, and edge inclusion is switched off before the decoration is
        // added.
        space.setIncludeEdge(false)
        recyclerView?.addItemDecoration(space)
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context, RecyclerView.HORIZONTAL, false)
    }

    override fun bindContentData(model: HallModBean?, holder: HallCardViewHolder?) {
        if (model != null) {
            // A new adapter on each bind, so items from an earlier model never mix with the new
            // list.
            val adapter = Matrix24Adapter(model.moduleId)
            adapter.setItems(model.itemList)
            recyclerView?.adapter = adapter
        }
        if (holder != null) {
            val contentLayout = holder.contentLayout
            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dip2px(contentLayout.context, 16f)
            contentLayout.layoutParams = params
        }
    }

    /**
     * Reports a horizontal margin of zero to the base factory for this card.
     */
    override fun getHorMargin(): Int {
        return 0
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
    }
}
