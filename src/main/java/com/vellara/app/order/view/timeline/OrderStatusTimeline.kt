/*
 * Draws an order's progress as a horizontal RecyclerView of five cells: positions 0, 2 and 4 are
 * status nodes, and 1 and 3 are the lines joining them. Callers set the status code with
 * setCurrentStatus, and each bind compares it with the companion thresholds to mark cells checked
 * or unchecked. Subclasses supply the node views, the line views and the node images, and may
 * style the lines.
 */
package com.vellara.app.order.view.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.order.R
import com.vellara.skin.R.color
import com.vellara.skin.R.string

/**
 * 订单状态的流程展示控件.
 */
abstract class OrderStatusTimeline @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    /**
     * Until setCurrentStatus is called this is 0, which leaves every cell except the first
     * unchecked.
     */
    protected var currentStatusInt: Int = 0

    /**
     * Holds the width of the most recently bound status text and is reused to size the lines; it
     * stays 0 until a text view has been laid out.
     */
    protected var txtWidth: Int = 0

    init {
        // Each read of customAdapter builds a new StatusAdapter, so it is read once here and later
        // refreshes go through the adapter property.
        adapter = customAdapter
        layoutManager = LinearLayoutManager(context).apply {
            orientation = HORIZONTAL
        }
    }

    open fun setCurrentStatus(orderStatus: Int) {
        this.currentStatusInt = orderStatus
        adapter?.notifyDataSetChanged()
    }

    open val customAdapter: Adapter<ViewHolder>
        get() = StatusAdapter()

    /**
     * A checked node gets setBigImg once the status reaches ORDER_STATUS_HAD_RECEIVE and
     * setBigImg2 before that; an unchecked node gets the small image and the lighter text colour.
     */
    private fun updateStatusItem(checked: Boolean, holder: StatusViewHolder) {
        if (checked) {
            when {
                currentStatusInt >= ORDER_STATUS_HAD_RECEIVE -> {
                    setBigImg(holder.iconView)
                }
                else -> setBigImg2(holder.iconView)
            }
            holder.textView.setTextColor(resources.getColor(color.color_333333))
        } else {
            setSmallImg(holder.iconView)
            holder.textView.setTextColor(resources.getColor(color.color_999999))
        }
    }

    private fun updateLineItem(checked: Boolean, holder: LineViewHolder) {
        if (checked) {
            setCheckedLine(holder.lineView)
        } else {
            setUncheckedLine(holder.lineView)
        }
    }

    /**
     * 刷新界面
     */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    abstract fun setSmallImg(iconView: ImageView)

    abstract fun setBigImg(iconView: ImageView)

    abstract fun setBigImg2(imageView: ImageView)

    /**
     * Both line hooks default to doing nothing, so checked and unchecked lines look alike unless a
     * subclass overrides them.
     */
    open fun setUncheckedLine(lineView: View) {

    }

    open fun setCheckedLine(lineView: View) {

    }

    abstract fun createStatusView(parent: ViewGroup): View

    abstract fun createLineView(parent: ViewGroup): View

    private inner class StatusAdapter : Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 covers the odd positions and gets a line; every other position gets a
            // status node.
            if (viewType == 1) {
                return LineViewHolder(createLineView(parent))
            }
            return StatusViewHolder(createStatusView(parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            when (viewType) {
                0 -> {
                    val statusViewHolder = holder as StatusViewHolder

                    when (position) {
                        // The first node is always checked; only its label changes, from the begin
                        // text to the received text once the status is at least 2.
                        0 -> {
                            updateStatusItem(true, statusViewHolder)
                            statusViewHolder.textView.text = if (currentStatusInt >= ORDER_STATUS_HAD_RECEIVE) {
                                resources.getText(string.order_server_status_had_receive_order)
                            } else {
                                resources.getText(string.order_server_status_begin)
                            }
                        }
                        2 -> {
                            updateStatusItem(currentStatusInt >= ORDER_STATUS_SERVERING, statusViewHolder)
                            statusViewHolder.textView.text = resources.getText(string.order_status_servering)
                        }
                        4 -> {
                            updateStatusItem(currentStatusInt >= ORDER_STATUS_COMPLETED, statusViewHolder)
                            statusViewHolder.textView.text = resources.getText(string.order_status_completed)
                        }
                    }
                    txtWidth = statusViewHolder.textView.width
                }
                else -> {
                    val lineViewHolder = holder as LineViewHolder
                    val lp = lineViewHolder.lineContainer.layoutParams as RecyclerView.LayoutParams
                    // Splits the space left after three text widths between the two lines. For
                    // example, a 1080 px timeline with 200 px texts gives (1080 - 600) / 2 = 240
                    // px per line.
                    lp.width = (width - txtWidth * 3) / 2
                    lineViewHolder.lineContainer.layoutParams = lp
                    when (position) {
                        1 -> updateLineItem(currentStatusInt >= ORDER_STATUS_SERVERING, lineViewHolder)
                        3 -> updateLineItem(currentStatusInt >= ORDER_STATUS_COMPLETED, lineViewHolder)
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                position % 2 == 0 -> 0
                else -> 1
            }
        }

        /**
         * The count is fixed at three nodes and two lines; the position cases above handle only
         * positions 0 to 4.
         */
        override fun getItemCount(): Int {
            return 5
        }
    }

    protected class StatusViewHolder(itemView: View) : ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById<View>(R.id.order_status_item_iv) as ImageView
        val textView: TextView = itemView.findViewById<View>(R.id.order_status_item_tv) as TextView
    }

    protected class LineViewHolder(itemView: View) : ViewHolder(itemView) {

        val lineContainer: RelativeLayout = itemView.findViewById<View>(R.id.order_status_line) as RelativeLayout
        val lineView: View = itemView.findViewById(R.id.order_status_line_view)
    }

    companion object {

        const val ORDER_STATUS_HAD_RECEIVE = 2

        const val ORDER_STATUS_SERVERING = 3
        const val ORDER_STATUS_COMPLETED = 4
    }

}
