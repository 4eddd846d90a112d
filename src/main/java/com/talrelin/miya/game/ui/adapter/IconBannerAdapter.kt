/*
 * The banner creates one bare ImageView holder per page and, on binding, sets the page's drawable
 * id on it, so the banner's list order is the order of the icons.
 */
package com.talrelin.miya.game.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.widgets.banner.adapter.BannerAdapter

/**
 * Banner pages that each show one icon, given by its drawable id.
 */
class IconBannerAdapter(icons: List<Int>) : BannerAdapter<Int, IconBannerAdapter.IconHolder>(icons) {

    class IconHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val imageView = ImageView(parent.context)
        /**
         * Match-parent in both directions, so each icon's page takes the banner's full size.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return IconHolder(imageView)
    }

    override fun onBindView(holder: IconHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
