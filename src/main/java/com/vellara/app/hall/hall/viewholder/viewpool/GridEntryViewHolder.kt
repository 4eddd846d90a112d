/*
 * Renders a card's items in a two-column grid whose cells come from the Banner2pAdapter returned
 * by getAdapter. onRecyvlerAttach gives the RecyclerView it receives a grid layout and a 4-dp
 * spacing decoration. bindContentData lets the base class bind the data, then sets a 5-dp top
 * margin on the content container.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCallbackHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.DisplayUtil
import com.vellara.app.hall.hall.viewholder.viewpool.card.Banner2pAdapter
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration
import com.dalvenix.core.util.DensityUtil

class GridEntryViewHolder : YuleCardAdapter() {
    override fun getAdapter(context: Context): HallCardAdapter<out HallBaseViewHolder<*>, *>? {
        return Banner2pAdapter(context)
    }



    override fun onRecyvlerAttach(view: RecyclerView) {
        val layout = GridLayoutManager(view.context, 2)
        val spacing = DisplayUtil.dip2px(4f)
        view.addItemDecoration(GridSpacingItemDecoration(spacing, false))
        view.layoutManager = layout
    }


    override fun bindContentData(hallModBean: HallModBean?, cellHolder: HallCallbackHolder.CellHolder?) {
        // Data binding stays with the base class; only the margin is changed here. With a null
        // cellHolder, nothing is adjusted.
        super.bindContentData(hallModBean, cellHolder)
        if (cellHolder != null) {
            var mp = cellHolder.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            mp.topMargin = DensityUtil.dp2px(cellHolder.contentContainer.context, 5f)
            cellHolder.contentContainer.layoutParams = mp
        }
    }
}
