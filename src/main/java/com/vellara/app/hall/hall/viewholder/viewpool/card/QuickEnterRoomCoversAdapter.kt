/*
 * Displays room cover images, each loaded as a circle from a CDN path built from the item's
 * string. BaseRecyclerAdapter asks customViewHolder for holders, which inflates the cover layout.
 * onBindViewHolder then fills each holder through the bindItem extension.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData

import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.dalvenix.core.log.LogUtil
import com.vellara.skin.R as SkinR

class QuickEnterRoomCoversAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCoverViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuickEnterRoomCoverViewHolder).bindItem(position)
    }

    fun QuickEnterRoomCoverViewHolder.bindItem(position: Int) {
        // Items must be non-null Strings, because the cast throws for any other value.
        val cover = this@QuickEnterRoomCoversAdapter.getItem(position) as String
        val imageLoader: ImageLoader2 = ImageLoader2.getInstance()

        // The cover ImageView is found by id on every bind instead of being kept in the holder.
        imageLoader.loadCircle(
            itemView.findViewById(R.id.ivCover),
            PathData.getCdnImagePath(cover),
            SkinR.drawable.skin_ic_default_round_dark_placeholder
        )

    }

    fun createCoverViewHolder(parent: ViewGroup?, viewType: Int): QuickEnterRoomCoverViewHolder {
        // Logs the simple class name of the parent's context. If the parent or its context is
        // null, the logged text is "null", because toString is called on a nullable value.
        LogUtil.info("QuickEnterRoomCoversAdapter", parent?.context?.javaClass?.simpleName.toString())
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.hall_card_item_quick_enter_room_cover, parent, false)
        return QuickEnterRoomCoverViewHolder(view)
    }

    class QuickEnterRoomCoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
