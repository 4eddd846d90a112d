/*
 * Builds the vlayout sub-adapter for one hall module of this card type. When the module's tag list
 * is empty, it returns a 200dp placeholder view that shows the module cover and routes taps to the
 * module's jump URL. Otherwise it removes trends already handed out for the same group id and
 * wraps what remains in a CommunityCardGroup3PBigAdapter. The map of seen message ids is the only
 * state, kept per factory instance, so repeats are dropped across calls for one group.
 */
package com.garradex.miya.community.ui.homepage.viewpool

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.alibaba.android.vlayout.DelegateAdapter
import com.garradex.miya.community.R
import com.garradex.miya.community.ui.homepage.adapter.CommunityCardGroup3PBigAdapter
import com.garradex.miya.service.app.PathData
import com.fenlario.module.hallpage.base.BaseMultiAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.glide.ImageLoader
import com.vellara.skin.R.color
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.util.DensityUtil
import plugin_pb.nano.CommunityExt.TrendProto

class CommunityCardGroup3PBigFactory : CommonBaseCardFactory {
    constructor(context: Context?) : super(context)
    constructor(fragment: Fragment?) : super(fragment)

    /**
     * Message ids already given to an adapter, keyed by group id; nothing in this class clears it,
     * so ids collect for the factory's lifetime.
     */
    private val groupIdListMap = ArrayMap<Int, MutableList<Long>>()

    override fun createSubAdapter(hallModBean: HallModBean): DelegateAdapter.Adapter<*> {
        return if (hallModBean.tagList.isEmpty()) {
            // The layout is inflated with a null parent, so the root loses its XML layout params;
            // the next statement sets the width and height explicitly.
            val layout = LayoutInflater.from(context).inflate(R.layout.trend_empty_layout, null) as RelativeLayout
            val height = DensityUtil.dpToPx(context, 200F)
            layout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            ImageLoader.load(
                context,
                PathData.getOssCdnUrl(hallModBean.coverUrl),
                layout.findViewById<ImageView>(R.id.trend_empty_img)
            )
            layout.setOnClickListener {
                // Taps do nothing when the module has no jump URL.
                if (hallModBean.jumpUrl.isNotEmpty()) {
                    UriRouter.route(UriRequest(it.context, Uri.parse(hallModBean.jumpUrl), null))
                }
            }
            layout.setBackgroundColor(layout.context.resources.getColor(color.group_page_bg))
            BaseMultiAdapter.fromView(layout)
        } else {
            // Creates the group's id list the first time that group is seen.
            if (groupIdListMap[hallModBean.groupId] == null) {
                groupIdListMap[hallModBean.groupId] = mutableListOf()
            }
            var list = groupIdListMap[hallModBean.groupId]

            // Drop trends already shown for this group, remember the new ones
            if (list != null) {
                // Removes items from the module's own trend list in place, so the bean itself
                // changes. For example, a first call for group 5 with ids 1 and 2 keeps both; a
                // later call with ids 2 and 3 removes 2 and keeps 3, and the stored list becomes
                // 1, 2, 3. Items that are not TrendProto pass through unchecked.
                var iterator = hallModBean.trendList.iterator()
                while (iterator.hasNext()) {
                    var item = iterator.next()
                    if (item is TrendProto) {
                        if (list.contains(item.msg.id)) {
                            iterator.remove()
                        } else {
                            list.add(item.msg.id)
                        }
                    }
                }
            }

            // The adapter is built from the fragment when one was given, and from the context
            // otherwise.
            val adapter = if (fragment != null) {
                CommunityCardGroup3PBigAdapter(fragment!!)
            } else {
                CommunityCardGroup3PBigAdapter(context)
            }
            adapter.hallModBean = hallModBean
            adapter
        }
    }

    override fun useSubAdapter(): Boolean {
        return true
    }
}
