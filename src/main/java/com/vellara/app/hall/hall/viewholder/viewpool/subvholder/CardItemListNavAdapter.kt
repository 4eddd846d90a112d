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
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.vellara.app.modules.hall.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import proto.nano.hall.HallNavBean

/**
 * A nav card's entries (HallCardListNavFactory and its subclasses), each a picture of the given
 * size: a tap opens the entry's link (jump type 3), starts a match (1) or jumps to the hall nav.
 */
class CardItemListNavAdapter : CommonBaseCardAdapter<CardItemListNavAdapter.NavViewHolder?, HallNavBean> {
    private val width: Int
    private val height: Int

    constructor(context: Context?, width: Int, height: Int) : super(context, R.layout.hall_card_item_nav) {
        this.width = width
        this.height = height
        init()
    }

    constructor(fragment: Fragment?, width: Int, height: Int) : super(fragment, R.layout.hall_card_item_nav) {
        this.width = width
        this.height = height
        init()
    }

    private fun init() {
        setOnItemClickListener(object : BaseCardItemAdapter.ItemClickListener<Any> {
            override fun onItemClick(data: Any?) {
                Report.OnHomeModuleClick(mHallModBean.getModuleId().toLong())
                val item = data as? HallNavBean ?: return
                Report.OnHomeBarClick(item.name)
                when (item.jumpType) {
                    3 -> if (!TextUtils.isEmpty(item.skipUrl)) {
                        try {
                            RouterHelper.openUri(Uri.parse(item.skipUrl.trim()), mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {}
                            })
                        } catch (e: Exception) {
                            EventBus.post(e.message)
                        }
                    }
                    1 -> ServiceLocator.get(IGameService::class.java).matchGame(item.jumpTags)
                    else -> ServiceLocator.get(HallPageApi::class.java).hallNavJump(item.id)
                }
            }
        })
    }

    override fun getViewHolder(): BaseCardViewHolder<*> {
        return NavViewHolder(itemView, width, height)
    }

    class NavViewHolder(itemView: View, private val width: Int, private val height: Int) : BaseCardViewHolder<HallNavBean>(itemView) {
        override fun initView(itemView: View) {}

        override fun bindData(dataList: List<HallNavBean>?, nowIndex: Int) {
            val bg = itemView.findViewById<ImageView>(R.id.ivBg)
            ImageLoader2.getInstance().loadUrlWithPlaceholder(bg, PathData.getCdnImagePath(dataList!![nowIndex].imageUrl),
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2)
            val lp = bg.layoutParams
            lp.width = width
            lp.height = height
            bg.layoutParams = lp
        }
    }
}
