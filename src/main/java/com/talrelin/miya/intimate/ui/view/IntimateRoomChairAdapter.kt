package com.talrelin.miya.intimate.ui.view

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.BaseRoomChairAdapter
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent
import com.vellara.app.utils.DisplayUtil
import com.dalvenix.core.log.LogUtil

/**
 * @Description: 房间中亲密座位adapter
 */

class IntimateRoomChairAdapter(presenter: RoomChairViewPresent?, chairBeans: List<ChairBean>?) :
    BaseRoomChairAdapter(presenter, chairBeans) {
    /**
     * 库里id
     */
    private var coordinate: String = ""

    /**
     * 座位最新选中位置
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChairViewHolder {
        // Each item takes half the screen width, so the two chairs shown fill one row.
        val params = LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        val itemView = IntimateChairItemView(parent.context)
        itemView.layoutParams = params

        return ChairViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // At most two chairs are ever shown; any later entries in chairBeans are never bound.
        if (chairBeans.size > 2) {
            return 2
        }
        return chairBeans.size
    }

    override fun onBindViewHolder(holder: ChairViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        LogUtil.d("onBindViewHolder(),holder.itemView is IntimateRoomChairItemView? ${holder.itemView is IntimateChairItemView}")
        // The base binding from super always runs; only intimate item views also get the position,
        // selection and coordinate.
        if (holder.itemView is IntimateChairItemView) {
            (holder.itemView as IntimateChairItemView).bindIntimateInfo(position, selectedPosition, coordinate)
        }
    }

    /**
     * 绑定库里id
     */
    fun setCoordinate(coordinate: String) {
        // Only stored; visible items pick it up on their next bind.
        this.coordinate = coordinate
    }

    /**
     * 绑定座位最新选中位置
     */
    fun setSelectedPosition(position: Int) {
        // Only stored, -1 by default; visible items pick it up on their next bind.
        selectedPosition = position
    }
}
