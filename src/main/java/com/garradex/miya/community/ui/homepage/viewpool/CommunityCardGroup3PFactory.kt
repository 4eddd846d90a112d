/*
 * Sets up a hall card that lays its items out in a three-column grid, with
 * CommunityCardGroup3PAdapter supplying the items. The base factory's content view and empty view
 * are painted with the group page background and padded by 10dp. The empty view gets a click
 * handler that routes to the module's jump URL. The adapter receives the fragment when one was
 * given, and falls back to the context otherwise.
 */
package com.garradex.miya.community.ui.homepage.viewpool

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.ui.homepage.adapter.CommunityCardGroup3PAdapter
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseHallCardFactory
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.skin.R.color
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.util.DensityUtil

class CommunityCardGroup3PFactory : CommonBaseCardFactory {

    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    override fun getAdapter(): BaseCardItemAdapter<*, *> {
        return if (fragment != null) {
            CommunityCardGroup3PAdapter(fragment!!)
        } else {
            CommunityCardGroup3PAdapter(context)
        }
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        // Three columns, with an 8dp gap supplied by the SpaceItemDecoration added below.
        val mLayoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtil.dpToPx(recyclerView.context, 8F),
                false
            )
        )
        recyclerView.layoutManager = mLayoutManager
    }

    override fun bindContentData(hallModBean: HallModBean, holder: BaseHallCardFactory.CardViewHolder) {
        super.bindContentData(hallModBean, holder)

        val layoutParams = holder.contentLayout.layoutParams
        (layoutParams as LinearLayout.LayoutParams).also {
            holder.contentLayout.layoutParams = layoutParams
        }
    }

    override fun initContentView(view: View, holder: BaseHallCardFactory.CardViewHolder) {
        super.initContentView(view, holder)
        holder.moreViewContainer.setBackgroundColor(view.resources.getColor(color.group_page_bg))
        holder.contentLayout.setBackgroundColor(view.resources.getColor(color.group_page_bg))
        // The padding is 10dp on the left, right and bottom, with none on top.
        val padding = DensityUtil.dpToPx(view.context, 10F)
        holder.contentLayout.setPadding(padding, 0, padding, padding)
    }

    override fun initEmptyView(view: FrameLayout?) {
        super.initEmptyView(view)
        view?.setBackgroundColor(view.resources.getColor(color.group_page_bg))
        // Only the bottom gets padding, 10dp, so the empty view sits flush at the top and sides.
        view?.setPadding(0, 0, 0, DensityUtil.dpToPx(view.context, 10F))
    }

    override fun bindEmptyViewData(
        data: HallModBean?,
        holder: BaseHallCardFactory.CardViewHolder?
    ) {
        super.bindEmptyViewData(data, holder)
        holder?.emptyViewContainer?.let {
            // The listener reads the module when tapped and does nothing for a null module or a
            // null or empty jump URL; each bind replaces the previous listener on the container.
            it.setOnClickListener {
                if (data != null) {
                    val jumpUrl = data.jumpUrl
                    if (jumpUrl != null && jumpUrl.isNotEmpty()) {
                        UriRouter.route(UriRequest(it.context, Uri.parse(data.jumpUrl), null))
                    }
                }
            }
        }
    }
}
