package com.talrelin.miya.game.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.RoomChairAdapter
import com.vellara.app.room.home.chair.userchair.RoomChairAdapter.ChairViewHolder
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent
import com.vellara.app.utils.DisplayUtil
import com.dalvenix.core.log.LogUtil

class ChairAdapter(presenter: RoomChairViewPresent, chairList: List<ChairBean>) :
    RoomChairAdapter(
        presenter, chairList
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from createChairViewHolder.
        bindChairViewHolder(holder as ChairViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createChairViewHolder(parent, viewType)
    }

    override fun createChairViewHolder(parent: ViewGroup, viewType: Int): ChairViewHolder {
        // Each item takes one ninth of the screen width so nine chairs fill a row; for example,
        // 1080px gives 120px.
        val itemWidth = DisplayUtil.getScreenWidth() / 9
        val lyParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val chairItemView = RoomGameChairItemView(parent.context).apply {
            layoutParams = lyParams
        }
        return ChairViewHolder(chairItemView as View)
    }

    override fun getItemCount(): Int {
        // Shows at most nine chairs; entries past the ninth are never shown.
        return if (dataList.size > 9) 9 else dataList.size
    }

    override fun bindChairViewHolder(holder: ChairViewHolder, position: Int) {
        super.bindChairViewHolder(holder, position)

        LogUtil.info("onBindViewHolder(),holder.itemView is RoomGameChairItemView? ${holder.itemView is RoomGameChairItemView}")
        when (val ct = holder.itemView) {
            is RoomGameChairItemView -> {
                // Only RoomGameChairItemView gets the seat refresh; other item views keep the base
                // binding.
                ct.refreshSeat(position)
            }
        }
    }

}
