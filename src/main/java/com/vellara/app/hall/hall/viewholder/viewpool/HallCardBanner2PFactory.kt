/*
 * Lays out a hall card's items in a two-column grid with 4dp spacing and binds them through
 * CardItemBanner2PAdapter. Each bind also sets a 5dp top margin on the card's content layout.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder as HallCardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.KerryApp
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemBanner2PAdapter
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.dalvenix.core.util.DensityUtil

class HallCardBanner2PFactory : CommonBaseCardFactory {

    constructor(context: Context) : super(context) {}
    constructor(fragment: Fragment) : super(fragment) {}

    override fun getAdapter(): BaseCardItemAdapter<out BaseCardViewHolder<*>, *> {
        // The adapter gets the fragment when the factory was built with one, otherwise the
        // context.
        return if (fragment != null) CardItemBanner2PAdapter(fragment) else CardItemBanner2PAdapter(context)
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        // Span count 2, so items fill two per row.
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.addItemDecoration(SpaceItemDecoration(KerryApp.dip2px(4f), false))
        recyclerView.layoutManager = layoutManager
    }

    override fun bindContentData(model: HallModBean?, holder: HallCardViewHolder?) {
        // The base binding runs first, so the margin set below replaces any top margin it applied.
        super.bindContentData(model, holder)
        if (holder != null) {
            val contentLayout = holder.contentLayout
            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Converted from dp on each bind, so the margin follows the screen density.
            params.topMargin = DensityUtil.dip2px(contentLayout.context, 5f)
            contentLayout.layoutParams = params
        }
    }

}
