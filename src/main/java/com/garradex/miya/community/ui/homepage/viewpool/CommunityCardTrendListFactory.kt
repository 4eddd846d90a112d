/*
 * Builds the vlayout sub-adapter for a trend-list module. An empty tag list yields a 200dp
 * placeholder that shows the module cover; otherwise it yields a CommunityCardTrendListAdapter
 * bound to the module. Unlike the 3P big factory, the placeholder has no click handler or
 * background, and trends pass through without repeats being removed.
 */
package com.garradex.miya.community.ui.homepage.viewpool

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.vlayout.DelegateAdapter
import com.garradex.miya.community.R
import com.garradex.miya.community.ui.homepage.adapter.CommunityCardTrendListAdapter
import com.garradex.miya.service.app.PathData
import com.fenlario.module.hallpage.base.BaseMultiAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.glide.ImageLoader
import com.dalvenix.core.util.DensityUtil

class CommunityCardTrendListFactory : CommonBaseCardFactory {
    constructor(context: Context?) : super(context)
    constructor(fragment: Fragment?) : super(fragment)

    override fun createSubAdapter(hallModBean: HallModBean): DelegateAdapter.Adapter<*> {
        return if (hallModBean.tagList.isEmpty()) {
            // The layout is inflated with a null parent, so its layout params are set explicitly
            // below.
            val layout = LayoutInflater.from(context).inflate(R.layout.trend_empty_layout, null) as RelativeLayout
            val height = DensityUtil.dpToPx(context, 200F)
            layout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // The cover path is turned into a full URL by PathData.getOssCdnUrl before it is
            // loaded into the placeholder image.
            ImageLoader.load(
                context,
                PathData.getOssCdnUrl(hallModBean.coverUrl),
                layout.findViewById<ImageView>(R.id.trend_empty_img)
            )
            BaseMultiAdapter.fromView(layout)
        } else {
            // The adapter is built from the fragment when one was given, and from the context
            // otherwise.
            val adapter = if (fragment != null) {
                CommunityCardTrendListAdapter(fragment!!)
            } else {
                CommunityCardTrendListAdapter(context)
            }
            adapter.hallModBean = hallModBean
            adapter
        }
    }

    override fun useSubAdapter(): Boolean {
        return true
    }
}
