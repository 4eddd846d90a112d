/*
 * Lays out a card's items in one horizontally scrolling row. initContentView must run before
 * bindContentData. It finds the RecyclerView and gives it a horizontal LinearLayoutManager plus a
 * DividerItemDecoration built with a 22-dp value and setShowLastDivider(false). Each bind builds a
 * new Matrix24Adapter from the bean's moduleId, swaps it in, and sets a 16-dp top margin.
 * getHorMargin returns 0.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCallbackHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.DividerItemDecoration
import com.vellara.app.hall.hall.viewholder.viewpool.card.Matrix24Adapter
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter
import com.vellara.app.modules.hall.R
import com.dalvenix.core.util.DensityUtil

/**
 * 矩阵24 1行 横滑
 */
open class MatrixSlideViewHolder : YuleCardAdapter() {

    private var recyclerView: RecyclerView? = null

    override fun getAdapter(context: Context): HallCardAdapter<out HallBaseViewHolder<*>, *>? {
        return  null;
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_banner_matrixn_slide
    }

    override fun onRecyvlerAttach(view: RecyclerView) {

    }

    override fun initContentView(view: View, holder: HallCallbackHolder.CellHolder?) {

        recyclerView = view.findViewById(R.id.rvMatrix)
        val ctx = recyclerView?.context
        val surplus = DividerItemDecoration(ctx, 0, DensityUtil.dp2px(ctx, 22f), 0)
        surplus.setShowLastDivider(false)
        // The decoration is added once per created view, not on each bind, so rebinding does not
        // stack decorations.
        recyclerView?.addItemDecoration(surplus)

        recyclerView?.let {
            var layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = layoutManager
        }
    }

    override fun bindContentData(hallModBean: HallModBean?, holder: HallCallbackHolder.CellHolder?) {
        // A null bean keeps the previous adapter. Otherwise a fresh adapter replaces it on every
        // bind.
        hallModBean?.let {
            var adapter = Matrix24Adapter(it.moduleId);
            adapter.setItems(it.items)
            recyclerView?.adapter = adapter
        }

        if (holder != null) {
            var mp = holder.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            mp.topMargin = DensityUtil.dp2px(holder.contentContainer.context, 16f)
            holder.contentContainer.layoutParams = mp
        }
    }

    /**
     * Overridden to return 0 in place of the inherited value.
     */
    override fun getHorMargin(): Int {
        return 0;
    }
}
