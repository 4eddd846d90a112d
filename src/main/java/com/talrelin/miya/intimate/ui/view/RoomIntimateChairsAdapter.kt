package com.talrelin.miya.intimate.ui.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.glide.ImageLoader
import com.vellara.skin.R
import com.vellara.app.room.home.chair.intimatechair.bgadapter.RoomIntimateItemView
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.utils.DisplayUtil

/**
 * The intimate room's two seats, half the screen wide each (RoomIntimateItemView: the player's
 * head and name, or the empty seat); while the two seated players are intimate friends each seat
 * shows the relation's title.
 */
class RoomIntimateChairsAdapter(presenter: RoomChairsPresenter, chairBeans: List<ChairBean>?) :
    RoomChairsAdapter(presenter, chairBeans) {
    /** The seated pair's intimacy type, -1 for none. */
    private var intimateType = -1
    private var intimateTitle: String? = null

    fun setIntimateType(type: Int) {
        intimateType = type
    }

    fun setIntimateTitle(title: String?) {
        intimateTitle = title
    }

    override fun getItemCount(): Int = minOf(chairs.size, 2)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChairHolder {
        val itemView = RoomIntimateItemView(parent.context)
        itemView.layoutParams = RecyclerView.LayoutParams(DisplayUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ChairHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChairHolder, position: Int) {
        val itemView = holder.itemView as RoomIntimateItemView
        itemView.bindData(chairs[position], position)
        // The seated player's head and name, or the empty seat.
        val player = chairs[position].chair?.player
        itemView.nameText?.text = player?.name ?: ""
        if (player != null) {
            ImageLoader.loadImage(itemView.context, PathData.getHeadImgUrl(player.icon, 2), itemView.headImageView, true)
        } else {
            itemView.headImageView?.setImageResource(R.drawable.intimate_room_icon_chair)
        }
        itemView.setIntimateTypeText(if (intimateType < 0) null else intimateTitle)
        itemView.setOnClickListener { onChairClickListener?.onChairClick(position) }
    }
}
