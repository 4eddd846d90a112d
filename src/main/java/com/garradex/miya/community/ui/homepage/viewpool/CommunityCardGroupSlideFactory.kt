/*
 * Sets up a hall card whose items scroll horizontally in a single row, filled by a
 * CommunityCardGroupSlideAdapter. The adapter is built from the fragment when present, or else
 * from the context. The content view, the more-view container and the empty view are all painted
 * with the group page background, and the content gets a 10dp left inset.
 */
package com.garradex.miya.community.ui.homepage.viewpool

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.ui.homepage.adapter.CommunityCardGroupSlideAdapter
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.widgets.WrapContentLinearLayoutManager
import com.vellara.skin.R.color
import com.dalvenix.core.util.DensityUtil

class CommunityCardGroupSlideFactory : CommonBaseCardFactory {
    constructor(context: Context?) : super(context)
    constructor(fragment: Fragment?) : super(fragment)

    override fun getAdapter(): BaseCardItemAdapter<*, *> {
        return if (fragment != null) {
            CommunityCardGroupSlideAdapter(fragment!!)
        } else {
            CommunityCardGroupSlideAdapter(context)
        }
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        // Horizontal and not reversed, so items run left to right.
        val mLayoutManager = WrapContentLinearLayoutManager(recyclerView.context, LinearLayout.HORIZONTAL, false)
        // The decoration receives 0, an 8dp size and the group page background color.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                recyclerView.context,
                0,
                DensityUtil.dpToPx(recyclerView.context, 8F),
                recyclerView.context.resources.getColor(color.group_page_bg)))
        recyclerView.layoutManager = mLayoutManager
    }

    override fun bindContentData(hallModBean: HallModBean, holder: BaseHallCardFactory.CardViewHolder) {
        super.bindContentData(hallModBean, holder)

        val layoutParams = holder.contentLayout.layoutParams
        (layoutParams as LinearLayout.LayoutParams).also {
            holder.contentLayout.layoutParams = layoutParams
        }
    }

    override fun initEmptyView(view: FrameLayout?) {
        // Unlike the big slide card, this factory also paints the empty view with the page
        // background; a null view is skipped.
        super.initEmptyView(view)
        view?.setBackgroundColor(view.resources.getColor(color.group_page_bg))
    }

    override fun initContentView(view: View, holder: BaseHallCardFactory.CardViewHolder) {
        super.initContentView(view, holder)
        holder.moreViewContainer.setBackgroundColor(view.resources.getColor(color.group_page_bg))
        holder.contentLayout.setBackgroundColor(view.resources.getColor(color.group_page_bg))
        // Only the left edge is padded, so the first item is inset while the row can scroll out to
        // the right edge.
        holder.contentLayout.setPadding(DensityUtil.dpToPx(view.context, 10F), 0, 0, 0)
    }
}
