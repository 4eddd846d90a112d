/*
 * Shows the room's chairs as a strip of at most nine seats, each a GamePlayerItemView one ninth of
 * the screen wide. The RecyclerView create and bind callbacks only forward to public helpers, so
 * other code can build and bind seats the same way. Binding runs the base chair binding first and
 * then asks the game item view to refresh that seat.
 */
package com.talrelin.miya.game.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.bean.ChairBean
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter.ChairHolder
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.utils.DisplayUtil
import com.dalvenix.core.log.LogUtil

class ChairAdapter(presenter: RoomChairsPresenter, chairList: List<ChairBean>) :
    RoomChairsAdapter(
        presenter, chairList
    ) {

    override fun onBindViewHolder(holder: ChairHolder, position: Int) {
        bindChairViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChairHolder {
        return createChairViewHolder(parent, viewType)
    }

    fun createChairViewHolder(parent: ViewGroup, viewType: Int): ChairHolder {
        // Nine items fill the screen width. For example, a 1080 px screen gives 120 px per item,
        // and integer division drops any remainder.
        val itemWidth = DisplayUtil.getScreenWidth() / 9
        val lyParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val chairItemView = GamePlayerItemView(parent.context).apply {
            layoutParams = lyParams
        }
        return ChairHolder(chairItemView)
    }

    override fun getItemCount(): Int {
        // The count matches the nine-way width split, so chairs beyond the ninth are never shown.
        // A shorter list shows every chair.
        return if (chairs.size > 9) 9 else chairs.size
    }

    fun bindChairViewHolder(holder: ChairHolder, position: Int) {
        // The base binding runs first, so refreshSeat sees the seat state that the base binding
        // has just applied.
        super.onBindViewHolder(holder, position)

        LogUtil.info("onBindViewHolder(),holder.itemView is GamePlayerItemView? ${holder.itemView is GamePlayerItemView}")
        when (val ct = holder.itemView) {
            is GamePlayerItemView -> {
                // Only GamePlayerItemView gets the seat refresh; other item views keep the base
                // binding.
                ct.refreshSeat(position)
            }
        }
    }

}
