/*
 * Shows banner cards made from BannerItem values in the banner2p layout: each item's imageUrl
 * becomes a CDN address loaded into one ImageView, and a tap opens the item's route. YuleAdapter
 * builds holders by calling getViewHolder on its itemView, and each holder finds its ImageView in
 * initView, which must run before bindData touches that lateinit field. The click listener reads
 * mHallModBean and mContext from the base class when the tap happens, not when the adapter is
 * built.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter
import com.vellara.app.modules.hall.R
import com.dalvenix.core.EventBus
import hall.proto.banner.BannerItem

class Banner2pAdapter(context: Context) :
    YuleAdapter<Banner2pAdapter.Banner2pViewHolder, BannerItem>(context, R.layout.hall_card_item_banner2p) {

    init {
        setOnItemClickListener(
            HallCardAdapter.OnItemClickListener<Any> {
                // The click is reported for every tapped item before the type and route checks, so
                // taps on items with an empty route still count.
                Report.OnHomeModuleClick(mHallModBean.moduleId.toLong())
                if (it is BannerItem && !TextUtils.isEmpty(it.route)) {
                    try {
                        // Surrounding whitespace is trimmed before parsing, and any exception from
                        // parsing or routing goes to EventBus.error instead of ending the tap with
                        // a crash.
                        RouterHelper.openUri(
                            Uri.parse(
                                it.route.trim()
                            ), mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    // No action needed on arrival
                                }
                            })
                    } catch (e: Exception) {
                        EventBus.error(e.message)
                    }
                }
            })
    }

    override fun getViewHolder(): HallBaseViewHolder<*> {
        return Banner2pViewHolder(itemView)
    }


    class Banner2pViewHolder(itemView: View) : HallBaseViewHolder<BannerItem>(itemView) {
        private lateinit var mBannerIv: ImageView

        override fun initView(itemView: View) {
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

        override fun bindData(data: List<BannerItem>?, position: Int) {
            // A null list or a bad index loads nothing. For example, position 3 in a list of size
            // 3 fails the size check, so the view keeps whatever image it already had.
            if (data != null && position >= 0 && position < data.size) {
                val banner = data[position]
                ImageLoader2.getInstance().load(mBannerIv, PathData.getOssCdnUrl(banner.imageUrl))
            }
        }
    }
}
