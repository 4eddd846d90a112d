/*
 * Shows a list of expression strings as centered white text cells of a fixed height taken from a
 * dimension resource, and passes taps to a registered listener. onCreateViewHolder builds each
 * cell as a plain TextView in code, and bindItem then sets its text, top margin and click handler
 * for each position. Until setListener is called, taps do nothing.
 */
package com.vellara.app.widgets.expression

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder
import com.vellara.skin.R

class ExpressionAdapter(private var context: Context) : BaseListAdapter<String>() {

    private var listener: OnExpressionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val textView = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            setTextColor(ContextCompat.getColor(parent.context, R.color.white))
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(R.dimen.im_input_emoji_expression_w)
            )
            gravity = Gravity.CENTER
        }
        return ExpressionViewHolder(context, textView)
    }

    fun setListener(listener: OnExpressionClickListener) {
        this.listener = listener
    }

    override fun bindItem(holder: ItemViewHolder, itemData: String, position: Int) {
        val data = getItem2(position)
        val textView = holder.itemView as TextView
        textView.text = data

        // This cast succeeds because onCreateViewHolder assigned RecyclerView.LayoutParams, which
        // extends MarginLayoutParams.
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first seven positions get the divider as top margin
        layoutParams.topMargin = if (position < 7) {
            textView.context.resources.getDimensionPixelSize(R.dimen.emoji_expression_horizontal_divider)
        } else {
            // The reset is needed because views are recycled, so a cell bound at position 2 and
            // reused at position 20 would otherwise keep the divider margin.
            0
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener is read when the tap happens, so setting it after binding still
                // applies.
                listener?.onExpressionSelected(data)
            }
        })
    }

    inner class ExpressionViewHolder(context: Context, view: View) : ItemViewHolder(context, view)

    interface OnExpressionClickListener {
        fun onExpressionSelected(expression: String)
    }
}
