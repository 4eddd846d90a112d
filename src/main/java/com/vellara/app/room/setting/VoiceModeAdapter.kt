package com.vellara.app.room.setting

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.room.data.beans.RoomPatternBean

/**
 * The room's voice modes in the settings screen, one checkable pattern card each; a tap hands the
 * position to the click listener, which decides whether the mode changes.
 */
class VoiceModeAdapter(private val beans: List<RoomPatternBean>) : RecyclerView.Adapter<VoiceModeAdapter.Holder>() {
    private var onItemClick: ((Int) -> Unit)? = null

    class Holder(val view: RoomPatternView) : RecyclerView.ViewHolder(view)

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = RoomPatternView(parent.context)
        view.setBackgroundResource(com.vellara.skin.R.drawable.room_mode_bg_selector)
        return Holder(view)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]
        holder.view.setNameAndDesc(bean.title, bean.description)
        holder.view.isChecked = bean.isSelected
        holder.view.setOnClickListener { onItemClick?.invoke(holder.adapterPosition) }
    }
}
