/*
 * Supplies exactly one title row to a vlayout DelegateAdapter. A LinearLayoutHelper places it with
 * the card's horizontal margins and a 12dp bottom margin. How the row looks depends on the
 * HallModBean given to setHallModBean. When isTitleVisible is true, binding shows the title and,
 * for a nonzero moreType, an icon loaded from a remote address; when it is false, binding hides
 * both. If no bean has been set, binding changes nothing, and if no listener has been set, taps on
 * the icon do nothing. Views are looked up by id on each bind rather than stored in the holder.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.config.HallPageConfig
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DisplayUtil
import com.dalvenix.core.log.LogUtil

class HallTitleAdapter : DelegateAdapter.Adapter<HallTitleAdapter.TitleViewHolder>() {

    /**
     * Receives taps on the more icon, and stays null until setListener is called.
     */
    private var listener: OnTitleMoreClickListener? = null
    /**
     * Read on every bind. While it is null, onBindViewHolder leaves the inflated row untouched.
     */
    private var hallModBean: HallModBean? = null

    interface OnTitleMoreClickListener {
        fun onMoreClick(hallModBean: HallModBean?)
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setMargin(
            HallCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0, HallCardAdapter.DEFAULT_HORIZONTAL_MARGIN,
            DisplayUtil.dp2px(12f)
        )
        return linearLayoutHelper
    }


    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the same view type for the single row this adapter ever has.
        return 44
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.hall_card_item_title,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        hallModBean?.run {
            // Both branches also set the row's top margin: 16dp when the title is shown and 10dp
            // when it is hidden.
            if (isTitleVisible) {
                showTitle(holder)
            } else {
                hideTitle(holder)
            }
        }
    }

    fun setHallModBean(hallModBean: HallModBean) {
        this.hallModBean = hallModBean
    }

    private fun showTitle(holder: TitleViewHolder) {
        hallModBean?.run {
            holder.itemView.findViewById<TextView>(R.id.hallCardTitleName).apply {
                visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.hallCardTitleName).text = title
            }
            // A moreType of 0 makes the icon INVISIBLE, so it keeps its space, whereas hideTitle
            // uses GONE.
            if (moreType != 0) {
                holder.itemView.findViewById<ImageView>(R.id.hallCardTitleMore)
                    .visibility = View.VISIBLE
                // The address joins HallPageConfig.prefix and iconPath with a slash. For example,
                // prefix "a" and iconPath "b.png" give "a/b.png".
                val url = HallPageConfig.prefix + "/" + iconPath
                LogUtil.debug("caremoreview", "icon url :%s  titile: %s", url, title)
                ImageLoader.loadBitmap(
                    holder.itemView.context,
                    url,
                    object : ImageLoader.BitmapCallback() {
                        override fun onBitmapGet(bitmap: Bitmap?) {
                            bitmap?.let {
                                // Icon is shown at half its pixel size, converted to dp
                                val layoutParams = holder.itemView.findViewById<ImageView>(
                                    R.id.hallCardTitleMore
                                ).layoutParams
                                // For example, a 96 by 48 pixel bitmap asks for 48 by 24 dp, which
                                // dp2px then turns into pixels for the current screen density.
                                layoutParams.width = DisplayUtil.dp2px(bitmap.width / 2f)
                                layoutParams.height = DisplayUtil.dp2px(bitmap.height / 2f)

                                // Assigning the params back is what makes the view lay out again
                                // at the new size.
                                holder.itemView.findViewById<ImageView>(
                                    R.id.hallCardTitleMore
                                ).layoutParams = layoutParams

                                holder.itemView.findViewById<ImageView>(
                                    R.id.hallCardTitleMore
                                ).setImageBitmap(bitmap)
                            }
                        }
                    }
                )
            } else {
                holder.itemView.findViewById<ImageView>(R.id.hallCardTitleMore).visibility =
                    View.INVISIBLE
            }
            // The listener is attached whether the icon is visible or not, and it forwards the
            // adapter's current bean.
            holder.itemView.findViewById<ImageView>(R.id.hallCardTitleMore).setOnClickListener {
                listener?.onMoreClick(hallModBean)
            }
            // The cast throws if the parent did not give this row MarginLayoutParams.
            val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = DisplayUtil.dp2px(16f)
        }
    }

    private fun hideTitle(holder: TitleViewHolder) {
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = DisplayUtil.dp2px(10f)
        // GONE takes both views out of the layout, so only the margins still give the row any
        // spacing.
        holder.itemView.findViewById<TextView>(R.id.hallCardTitleName).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.hallCardTitleMore).visibility = View.GONE
    }

    fun setListener(listener: OnTitleMoreClickListener) {
        this.listener = listener
    }
}
