/*
 * Shows a list of BannerItem entries, each with an image and a name, and opens an entry's route
 * when its row is tapped. BaseRecyclerAdapter calls customViewHolder, which inflates the matrix24
 * inner layout into a MatrixViewHolder, and onBindViewHolder then fills that holder through the
 * bindItem extension. The moduleId given at construction is reported on every tap. Items are
 * stored as Any, so an entry that is not a BannerItem is not bound and gets no click listener from
 * this code.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.dalsarel.image.api.ImageLoader2
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.dalvenix.core.EventBus
import hall.proto.banner.BannerItem
import com.vellara.skin.R as SkinR

class Matrix24Adapter(private val moduleId: Int) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createMatrixViewHolder(parent, viewType)
    }

    /**
     * Every holder comes from createMatrixViewHolder, so the cast holds for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MatrixViewHolder).bindItem(position)
    }

    fun MatrixViewHolder.bindItem(position: Int) {
        (getItem(position) as? BannerItem)?.let {
            // A non-BannerItem at this position skips binding entirely, so the row keeps whatever
            // an earlier bind put there.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(
                mSkillLogoIv, PathData.getOssCdnUrl(it.imageUrl),
                SkinR.drawable.skin_ic_square_dark_placeholder
            )
            mSkillNameTv.text = it.name

            // The listener captures the position at bind time. If items shift without a rebind,
            // navigateToRoute reads whatever item is now at that index.
            itemView.setOnClickListener { navigateToRoute(itemView.context, position) }

        }
    }

    fun createMatrixViewHolder(parent: ViewGroup?, viewType: Int): MatrixViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.hall_card_item_banner_matrix24_inner, parent, false)
        return MatrixViewHolder(view)
    }

    class MatrixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mSkillLogoIv: ImageView
        lateinit var mSkillNameTv: TextView

        /**
         * Both views are looked up once when the holder is created and reused on every later bind.
         */
        init {
            mSkillLogoIv = itemView.findViewById(R.id.hall_card_skill_logo_iv)
            mSkillNameTv = itemView.findViewById(R.id.hall_card_skill_name_tv)
        }
    }

    private fun navigateToRoute(context: Context, position: Int) {
        val data = getItem(position)
        // The click is reported before the item is checked, so rows without a route are still
        // counted.
        Report.OnHomeModuleClick(moduleId.toLong())
        if (data is BannerItem && !TextUtils.isEmpty(data.route)) {
            // The trimmed route is parsed and opened, and any exception goes to EventBus.error.
            try {
                RouterHelper.openUri(
                    Uri.parse(
                        data.route.trim()
                    ), context, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            // No action needed on arrival
                        }
                    })
            } catch (e: Exception) {
                EventBus.error(e.message)
            }
        }
    }
}
