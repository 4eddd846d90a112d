/*
 * Hall banner cards for HallActivityItem entries on the hall_card_item_banner3p layout. Each
 * constructor sets that layout and calls init, which registers the one click listener. A click
 * reports the bound module and, for an item with a non-empty route, sends the trimmed URI through
 * RouterHelper, logging any exception. getViewHolder wraps the adapter's itemView in a
 * Banner3PViewHolder, which loads the item's image with rounded corners and a placeholder.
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
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import proto.hall.HallBeans.HallActivityItem

class CardItemBanner3PAdapter : CommonBaseCardAdapter<CardItemBanner3PAdapter.Banner3PViewHolder?, HallActivityItem> {
    constructor(context: Context?) : super(context, R.layout.hall_card_item_banner3p) {
        init()
    }

    constructor(fragment: Fragment?) : super(fragment, R.layout.hall_card_item_banner3p) {
        init()
    }

    private fun init() {
        setOnItemClickListener(object : BaseCardItemAdapter.ItemClickListener<Any> {
            override fun onItemClick(data: Any?) {
                // Counted on every click with a module bound, ahead of the type and route checks,
                // even when nothing is opened.
                mHallModBean?.let { Report.OnHomeModuleClick(it.getModuleId().toLong()) }
                if (data is HallActivityItem) {
                    // Non-HallActivityItem data and empty routes fall through here, with only the
                    // module report sent.
                    if (!TextUtils.isEmpty(data.route)) {
                        //跳转
                        try {
                            // Parsing and navigation share one try block, so a failure in either
                            // one reaches CoreEventBus.logError with the exception message, which
                            // may be null.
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
        val view = itemView
        return Banner3PViewHolder(view)
    }

    class Banner3PViewHolder(itemView: View) : BaseCardViewHolder<HallActivityItem>(itemView) {
        private lateinit var mBannerIv: ImageView
        override fun initView(itemView: View) {
            // Set in initView; bindData reads this lateinit field, so initView must run first.
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

        override fun bindData(dataList: List<HallActivityItem>?, nowIndex: Int) {
            // A null list or a nowIndex outside 0 until size binds nothing, so the view keeps its
            // last image; with three items, only indices 0, 1 and 2 load.
            if (dataList != null && nowIndex >= 0 && nowIndex < dataList.size) {
                val item: HallActivityItem = dataList.get(nowIndex)
                // Uses a corner radius of 5 and the dark rectangle skin placeholder. The URL is
                // the item's imageUrl passed through PathData.getOssCdnUrl, the same as in the
                // two-column banner.
                ImageLoaderFactory.getInstance().loadRadius(mBannerIv, 5, SkinR.drawable.skin_ic_default_rectangle_dark_placeholder, PathData.getOssCdnUrl(item.imageUrl))
            }
        }
    }
}
