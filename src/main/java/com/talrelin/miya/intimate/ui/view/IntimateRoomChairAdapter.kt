/*
 * Shows at most two chair items, each half the screen width, and adds the intimate info on top of
 * the base chair binding. The two setters only store the coordinate and the selected position.
 * Both values are read in onBindViewHolder, so a change shows up when a row is next bound.
 */
package com.talrelin.miya.intimate.ui.view

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.utils.DisplayUtil
import com.dalvenix.core.log.LogUtil

/**
 * @Description: 房间中亲密座位adapter
 */

class IntimateRoomChairAdapter(presenter: RoomChairsPresenter, chairBeans: List<ChairBean>?) :
    RoomChairsAdapter(presenter, chairBeans) {
    /**
     * 库里id
     */
    private var coordinate: String? = ""

    /**
     * 座位最新选中位置
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChairHolder {
        // The width is half the screen, so a 1080px screen gives 540px per item.
        val params = LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        val itemView = IntimateChairItemView(parent.context)
        itemView.layoutParams = params

        return ChairHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The count is capped at two, so five chairs give 2, and one chair gives 1.
        if (chairs.size > 2) {
            return 2
        }
        return chairs.size
    }

    override fun onBindViewHolder(holder: ChairHolder, position: Int) {
        // The base binding runs first, and the intimate info is then applied to the same view.
        super.onBindViewHolder(holder, position)

        LogUtil.d("onBindViewHolder(),holder.itemView is IntimateRoomChairItemView? ${holder.itemView is IntimateChairItemView}")
        if (holder.itemView is IntimateChairItemView) {
            // Until the setters are called, -1 and an empty string are passed.
            holder.itemView.bindIntimateInfo(position, selectedPosition, coordinate)
        }
    }

    /**
     * 绑定亲密关系的称号
     */
    fun setIntimateTitle(coordinate: String?) {
        this.coordinate = coordinate
    }

    /**
     * 绑定亲密关系的类型
     */
    fun setIntimateType(position: Int) {
        selectedPosition = position
    }
}
