/*
 * Shows a quick-enter room card built from the first item of the bean: its online count, a
 * background image, and a cover flow of its icons. initContentView only finds the three views.
 * bindContentData fills them, then sets a click listener on the whole item. The listener calls
 * quickEnterRoom with the bean and reports the click under the module id.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCallbackHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.hall.hall.viewholder.viewpool.card.QuickEnterRoomCoversAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.widget.RecyclerCoverFlow
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter
import com.vellara.app.modules.hall.R
import com.vellara.skin.R.drawable
import com.dalvenix.core.service.ServiceLocator
import plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo

class QuickEnterRoomViewHolder : YuleCardAdapter() {
    private var ivBg: ImageView? = null
    private var roomImageFlow: RecyclerCoverFlow? = null
    private var amountText: TextView? = null

    override fun getAdapter(context: Context): HallCardAdapter<out HallBaseViewHolder<*>, *>? {
        return null
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_quick_enter_room
    }

    override fun onRecyvlerAttach(view: RecyclerView?) {

    }

    override fun initContentView(view: View?, cellHolder: HallCallbackHolder.CellHolder?) {
        ivBg = view?.findViewById<ImageView>(R.id.ivBg)
        roomImageFlow = view?.findViewById<RecyclerCoverFlow>(R.id.rvRoomImgs)
        amountText = view?.findViewById<TextView>(R.id.tvAmount)
    }

    override fun bindContentData(bean: HallModBean, cellHolder: HallCallbackHolder.CellHolder?) {
        var items = bean.items as List<PHomeQuickEntryRoomInfo>
        // Only items[0] is shown. With no items, the views keep their earlier content, but the
        // click listener is still set.
        if (items.isNotEmpty()) {
            var qirib = items[0]
            amountText?.text = qirib.onlineCount.toString() + "人在线"
            // The bgImage path is passed through PathData.getCdnImagePath before loading, with a
            // skin placeholder drawable.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(ivBg, PathData.getCdnImagePath(qirib.bgImage), drawable.skin_ic_default_rectangle_dark_placeholder)

            val adapter = QuickEnterRoomCoversAdapter()
            var firstItems = qirib.icon.toList()
            // With no icons, three empty-string entries keep three covers in the flow.
            if (firstItems.isEmpty()) {
                firstItems = listOf("","","")
            }
            adapter.setItems(firstItems)
            roomImageFlow?.adapter = adapter
            // The adapter is set before init, and start is called after init.
            roomImageFlow?.init()
            roomImageFlow?.start()

        }
        //快捷进房
        cellHolder?.itemView?.setOnClickListener  {
            ServiceLocator.get(HallPageApi::class.java).quickEnterRoom(bean)

            Report.OnHomeModuleClick(mHallModBean.moduleId.toLong())
        }
    }

}
