/*
 * Shows banner cards made from BannerItem values in the banner3p layout, loading each image
 * through loadRadius and opening the item's route on a tap. YuleAdapter gets holders from
 * getViewHolder, which wraps its itemView. Each holder binds its ImageView in initView, and that
 * must happen before bindData uses the lateinit field. At tap time the click listener reads
 * mHallModBean for the reported module id and mContext for navigation.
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
import com.vellara.skin.R as SkinR

class Banner3pAdapter(context: Context) :
    YuleAdapter<Banner3pAdapter.Banner3pViewHolder, BannerItem>(context, R.layout.hall_card_item_banner3p) {


    init {
        setOnItemClickListener(
            HallCardAdapter.OnItemClickListener<Any> {
                // Every tap reports the module id first, even when the item is not a BannerItem or
                // its route is empty.
                Report.OnHomeModuleClick(mHallModBean.moduleId.toLong())

                if (it is BannerItem && !TextUtils.isEmpty(it.route)) {
                    // The route is trimmed, parsed and opened. Any exception is handed to
                    // EventBus.error so a malformed route cannot crash the click.
                    try {
                        RouterHelper.openUri(
                            Uri.parse(it.route.trim()),
                            mContext,
                            object : NavCallback() {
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
        return Banner3pViewHolder(itemView)
    }


    class Banner3pViewHolder(itemView: View) : HallBaseViewHolder<BannerItem>(itemView) {
        private lateinit var mBannerIv: ImageView

        override fun initView(itemView: View) {
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

        override fun bindData(data: List<BannerItem>?, position: Int) {
            // The image is loaded only for a non-null list and an index from 0 up to size minus 1.
            // Other input leaves the view as it was.
            if (data != null && position >= 0 && position < data.size) {
                val banner = data[position]
                // The call passes 5 and the dark rectangle placeholder drawable along with the CDN
                // address built from imageUrl.
                ImageLoader2.getInstance().loadRadius(
                    mBannerIv,
                    5,
                    SkinR.drawable.skin_ic_default_rectangle_dark_placeholder,
                    PathData.getOssCdnUrl(banner.imageUrl)
                )
            }
        }
    }
}
