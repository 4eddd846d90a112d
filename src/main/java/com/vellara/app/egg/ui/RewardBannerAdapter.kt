/*
 * Adapts a list of gift items to a banner: each page shows the sender's nickname in a formatted
 * string, the gift name and the gift's icon. The context is captured when a holder is created and
 * used again when binding.
 */
package com.vellara.app.egg.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.app.PathData
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.egg.R
import com.vellara.app.widgets.banner.adapter.BannerAdapter
import proto.crack.CrackProto.GiftItem

class RewardBannerAdapter(textList: List<GiftItem>) : BannerAdapter<GiftItem, RewardBannerAdapter.BannerViewHolder>(textList) {
    /**
     * Taken from the parent on each holder creation; onBindView uses it to look up the nickname
     * string resource.
     */
    private var context: Context? = null
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        context = parent?.context
        // Inflated with no root, so the view gets no layout params from its parent; the next lines
        // set MATCH_PARENT so each page fills the banner.
        val view = LayoutInflater.from(context).inflate(R.layout.item_miaomiao_banner_layout, null)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = params
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: GiftItem?, position: Int, size: Int) {
        // A nickname of six characters or fewer is used whole; a longer one is cut to its first
        // six plus "...", e.g. "abcdefgh" becomes "abcdef...". The formatted string is then parsed
        // as HTML.
        holder?.leftText?.text = Html.fromHtml(context?.getString(com.vellara.skin.R.string.room_miaomiao_banner_nick_name,
                if ((data?.nickName?.length ?: 0) <= 6) data?.nickName else data?.nickName?.substring(0, 6) + "..."))
        holder?.rightText?.text = data?.giftName
        // The icon field is turned into a CDN image path before it is loaded into the icon view.
        ImageLoader2.getInstance().loadUrl(holder?.rightIcon, PathData.getCdnImagePath(data?.giftIcon))
    }

    /**
     * Looks up the three child views once per holder.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val leftText: TextView = view.findViewById(R.id.leftTv)
        val rightText: TextView = view.findViewById(R.id.rightTv)
        val rightIcon: ImageView = view.findViewById(R.id.rightIv)
    }
}
