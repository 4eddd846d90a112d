/*
 * Lays out intimate friends in a vlayout section. There are items.size plus slots cells, all bound
 * from the same layout, and a position whose getItemAt gives null is bound as an empty slot cell.
 * setData sets the slot count and hands over a copy of the list. Binding fills or clears each cell
 * and routes taps to intimateListener; on a slot cell a tap on the head or on the whole cell goes
 * to onAddSlotClick.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.proto.GoodsProto.IntimateFriend
import com.alibaba.android.vlayout.LayoutHelper
import com.vellara.app.glide.GlideImageView
import com.garradex.miya.service.app.PathData
import com.vellara.app.modules.user.R

/**
 * The zone's intimate friends grid: one cell a friend, then the free slots; a slot cell's tap
 * asks for one more slot.
 */
class IntimateAdapter(layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, playerId: Long) :
    BaseLayoutAdapter<IntimateFriend>(layoutHelper, layoutId, viewType, playerId) {

    interface IntimateListener {
        fun onAddSlotClick(position: Int)
        fun onAvatarClick(friend: IntimateFriend?, position: Int)
        fun onNameClick(position: Int, friend: IntimateFriend?)
        fun onItemClick(position: Int, friend: IntimateFriend?)
    }

    var intimateListener: IntimateListener? = null
    /**
     * The number of empty cells counted after the friends; with 3 friends and 2 slots,
     * getItemCount is 5.
     */
    private var slots = 0

    fun getData(): MutableList<IntimateFriend> = items

    fun getItem(position: Int): IntimateFriend? = getItemAt(position)

    fun setData(slots: Int, list: List<IntimateFriend>) {
        this.slots = slots
        // A copy is handed over, so later changes to the caller's list do not pass through this
        // call.
        setItems(ArrayList(list))
    }

    override fun getItemCount(): Int = items.size + slots

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val friend = getItemAt(position)
        val head = holder.itemView.findViewById<GlideImageView>(R.id.iv_head)
        val name = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val title = holder.itemView.findViewById<TextView>(R.id.tv_title)
        name.text = friend?.friendName ?: ""
        title.text = friend?.relationTitle ?: ""
        // A slot cell clears the head picture, because a reused holder may still show a friend's
        // picture.
        if (friend != null) head.with(head.context).load(PathData.getHeadImgUrl(friend.icon, 0)) else head.setImageDrawable(null)
        head.setOnClickListener {
            if (friend == null) intimateListener?.onAddSlotClick(position) else intimateListener?.onAvatarClick(friend, position)
        }
        // A tap on the name goes to onNameClick even on a slot cell, with a null friend, unlike
        // taps on the head and on the cell.
        name.setOnClickListener { intimateListener?.onNameClick(position, friend) }
        holder.itemView.setOnClickListener {
            if (friend == null) intimateListener?.onAddSlotClick(position) else intimateListener?.onItemClick(position, friend)
        }
    }
}
