/*
 * Hall cards that show HallActivityItem banners in two columns. Both constructors fix the layout
 * and then call init, which installs the single click listener. A click reports the bound module,
 * and for a HallActivityItem with a non-empty route it parses the trimmed route as a URI and hands
 * it to RouterHelper. getViewHolder wraps the adapter's itemView in a Banner2PViewHolder, which
 * shows only the item's image.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.vellara.app.modules.hall.R
import com.dalvenix.core.CoreEventBus
import proto.hall.HallBeans.HallActivityItem

/**
 * @desc 两列式卡片
 */
class CardItemBanner2PAdapter : CommonBaseCardAdapter<CardItemBanner2PAdapter.Banner2PViewHolder, HallActivityItem> {
    constructor(context: Context?) : super(context, R.layout.hall_card_item_banner2p) {
        init()
    }

    constructor(fragment: Fragment?) : super(fragment, R.layout.hall_card_item_banner2p) {
        init()
    }

    private fun init() {
        setOnItemClickListener(object : BaseCardItemAdapter.ItemClickListener<Any> {
            override fun onItemClick(data: Any?) {
                // Reported on every click of a hall card (the order page's banners have no
                // module), before the type and route checks, so clicks that navigate nowhere count.
                mHallModBean?.let { Report.OnHomeModuleClick(it.getModuleId().toLong()) }
                if (data is HallActivityItem) {
                    // TextUtils.isEmpty is true for both null and empty routes, so such items are
                    // still reported above but open nothing.
                    if (!TextUtils.isEmpty(data.route)) {
                        //跳转
                        try {
                            // Whitespace around the route is trimmed before parsing. Any exception
                            // from parsing or navigating is caught below and logged, so a bad
                            // route does not escape the click handler.
                            val linkUri = Uri.parse(data.route.trim())
                            RouterHelper.navigate(linkUri, mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {}
                            })
                        } catch (ignore: Exception) {
                            CoreEventBus.logError(ignore.message)
                        }
                    }
                }
            }
        })
    }

    override fun getViewHolder(): BaseCardViewHolder<*> {
        // The holder is built around the adapter's existing itemView; no view is inflated here.
        val view = itemView
        return Banner2PViewHolder(view)
    }

    class Banner2PViewHolder(itemView: View) : BaseCardViewHolder<HallActivityItem>(itemView) {
        private lateinit var mBannerIv: ImageView
        override fun initView(itemView: View) {
            // initView sets this lateinit field, and it has to run before bindData reads it.
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

        override fun bindData(dataList: List<HallActivityItem>?, nowIndex: Int) {
            // A null list or an out-of-range index binds nothing and leaves the previous image in
            // place; with 2 items, nowIndex 2 is skipped.
            if (dataList != null && nowIndex >= 0 && nowIndex < dataList.size) {
                val item: HallActivityItem = dataList.get(nowIndex)
                ImageLoaderFactory.getInstance().load(mBannerIv, PathData.getOssCdnUrl(item.imageUrl))
            }
        }
    }
}
