/*
 * Binds RankItem rows to HourRankItemView views that are built in code at full width. Each row
 * gets a click listener that opens that item's room. The companion's format shortens large counts.
 */
package com.vellara.app.room.rank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder

class HourRankAdapter : BaseListAdapter<RankItem>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = parent.buildItemHolder(viewType)

  override fun bindItem(holder: ItemViewHolder, itemData: RankItem, position: Int) {
    // The view's tag holds the row's current position.
    holder.itemView.tag = position
    (holder.itemView as HourRankItemView).also { it.bindItem(position, itemData, true) }
    // A fresh listener is set on every bind, so a recycled view always opens the room of the item
    // bound last.
    holder.itemView.setOnClickListener(RankItemClickListener(itemData))
  }

  private fun ViewGroup.buildItemHolder(viewType: Int): ItemViewHolder {
    val context = context
    return ItemViewHolder(context, HourRankItemView(context).also {
      it.layoutParams = RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      )
    })
  }

  companion object {
    /**
     * Counts below 1000 stay as they are. Counts from 1000 to 9999 become thousands with "k", cut
     * down to one decimal: 1550 gives floor(15.5)/10 = 1.5, so "1.5k", and 2000 gives "2k". Larger
     * counts use units of 10000 with "w": 125000 gives "12.5w" and 30000 gives "3w".
     */
    fun format(count: Long): String = when (count) {
      in 0L..999L -> count.toString()
      in 1000L..9999L -> if (count % 1000L == 0L) {
        "${count / 1000L}k"
      } else {
        "${Math.floor(count / 1000.0 * 10) / 10.0}k"
      }
      else -> if (count % 10000L == 0L) {
        "${count / 10000L}w"
      } else {
        "${Math.floor(count / 10000.0 * 10) / 10.0}w"
      }
    }
  }
}
