package com.vellara.app.room.rank

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder

class TextTagAdapter(context: Context) : BaseListAdapter<String>() {

  /**
   * Used for position 0 at bind time and for every view when it is created.
   */
  private var textColor = Color.WHITE
  private var highlighted = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = parent.buildItemHolder(viewType)

  override fun bindItem(holder: ItemViewHolder, itemData: String, position: Int) {
    val view = holder.itemView as TextView
    view.text = itemData
    if (position == 0) {
      view.setTextColor(textColor)
      // Ellipsize is set again in both branches because recycled views move between position 0 and
      // later positions.
      view.ellipsize = TextUtils.TruncateAt.END
    } else {
      view.setTextColor(Color.WHITE)
      view.ellipsize = TextUtils.TruncateAt.MARQUEE
      view.marqueeRepeatLimit = 1
      // A marquee scrolls only while its view is selected, so highlighted starts or stops it. The
      // repeat limit of 1 lets it run once.
      view.isSelected = highlighted
    }
  }

  fun setHighlighted(highlighted: Boolean) {
    this.highlighted = highlighted
    // Rebinds every row so visible items pick up the new selected state.
    notifyDataSetChanged()
  }

  fun setTextColor(@ColorInt color: Int) {
    // No rows are redrawn here, so the new color appears only on rows bound or created after this
    // call.
    this.textColor = color
  }

  private fun ViewGroup.buildItemHolder(viewType: Int): ItemViewHolder {
    val context = context
    return ItemViewHolder(context, TextView(context).also {view ->
      view.setTextColor(textColor)
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
      view.gravity = Gravity.CENTER_VERTICAL
      view.maxLines = 1
      view.setSingleLine()
      view.ellipsize = TextUtils.TruncateAt.END
      view.layoutParams = RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
      )
    })
  }

  companion object TagCountFormatter {
    /**
     * Truncates, never rounds up: 9999 gives floor(99.99)/10 = 9.9, so "9.9k" instead of "10k".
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
