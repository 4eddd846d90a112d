/*
 * Builds a hall card for quick room entry, showing a background image, an online-user count and a
 * rotating cover flow of room icons. All of these come from the first entry of the bean's data
 * list. initContentView caches the three views, and bindContentData fills them and starts the
 * cover flow. Tapping the card asks HallModApi to enter a room for the bean and reports a module
 * click.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.HallModApi
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.hall.hall.viewholder.viewpool.card.QuickEnterRoomCoversAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.widget.RecyclerCoverFlow
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.modules.hall.R
import com.vellara.skin.R as SkinR
import com.dalvenix.core.service.ServiceLocator
import plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo

class HallCardQuickEnterRoomFactory : CommonBaseCardFactory {
    private var bgImage: ImageView? = null
    private var roomImageFlow: RecyclerCoverFlow? = null
    private var amountText: TextView? = null

    constructor(context: Context) : super(context)

    constructor(fragment: Fragment) : super(fragment)

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_quick_enter_room
    }

    override fun initContentView(itemView: View?, holder: CardViewHolder?) {
        bgImage = itemView?.findViewById(R.id.ivBg)
        roomImageFlow = itemView?.findViewById(R.id.rvRoomImgs)
        amountText = itemView?.findViewById(R.id.tvAmount)
    }

    override fun bindContentData(hallModBean: HallModBean, holder: CardViewHolder?) {
        // Only the first entry is shown. With an empty list the views keep their old content, but
        // the click handler is still set.
        val dataList = hallModBean.getDataList() as List<PHomeQuickEntryRoomInfo>
        if (dataList.isNotEmpty()) {
            val info = dataList[0]
            // The online count is shown followed by a fixed suffix text.
            amountText?.text = info.onlineCount.toString() + "人在线"
            ImageLoaderFactory.getInstance().loadImage(bgImage, PathData.getCdnImagePath(info.bgImage),SkinR.drawable.skin_ic_default_rectangle_dark_placeholder)
            // A new adapter is built on each bind and attached before init and start are called,
            // in that order.
            val flowAdapter = QuickEnterRoomCoversAdapter()
            val iconList = info.icon
            // Three empty slots keep the cover flow filled when there are no icons
            flowAdapter.setItems(if (iconList.isEmpty()) listOf("", "", "") else iconList.toList())
            roomImageFlow?.adapter = flowAdapter
            roomImageFlow?.init()
            roomImageFlow?.start()
        }
        // The listener is replaced on each bind. quickEnterRoom gets the bean passed to this bind,
        // while the report reads the module id from mHallModBean.
        holder?.itemView?.setOnClickListener {
            ServiceLocator.getService(HallModApi::class.java).quickEnterRoom(hallModBean)
            Report.OnHomeModuleClick(mHallModBean.getModuleId().toLong())
        }
    }

    /**
     * No layout manager or decoration is set for this card.
     */
    override fun onRecyvlerAttach(recyclerView: RecyclerView?) {
    }
}
