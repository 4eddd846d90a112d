/*
 * Shows gift-wall entries as grayed-out gift rows. Each bind looks the entry's giftId up in the
 * gift service catalogue, fills in the name, price and icon, desaturates the icon and makes the
 * row open a detail dialog. All rows share one ClickFilter and the same action id, so a quick
 * second tap on any row is dropped as a duplicate, not only a tap on the same row.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.proto.GiftProto.GiftWallItem
import butterknife.BindView
import butterknife.ButterKnife
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftsBean
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.view.dialog.GiftDetailDialog
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.ClickFilter

class GrayGiftAdapter : BaseRecyclerAdapter<GiftWallItem, RecyclerView.ViewHolder>() {
    private val clickFilter = ClickFilter()

    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createHolder, so this cast holds for every view type.
        bindHolder(holder as GrayGiftHolder, position)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): GrayGiftHolder {
        // With a null root, the item layout's own layout_ attributes are not resolved against the
        // RecyclerView.
        val view = View.inflate(parent.context, R.layout.user_zone_gray_gift_item, null)
        return GrayGiftHolder(view)
    }

    fun bindHolder(holder: GrayGiftHolder, position: Int) {
        val grayGiftEntity = getItem(position)
        // With no entry at this position, the recycled row keeps whatever the last bind left in
        // it.
        if (grayGiftEntity == null) {
            return
        }
        val giftService = ServiceLocator2.get(IGiftService::class.java)
        // When the catalogue has no entry for this giftId, the row is cleared and has no click
        // listener.
        val item = giftService!!.giftDataManager!!.getGiftItem(grayGiftEntity.giftId)
        if (item == null) {
            holder.mTvGiftName!!.setText("")
            holder.mTvGiftWealth!!.setText("")
            holder.mIvGift!!.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        }
        item?.let {
            holder.mTvGiftName!!.setText(it.name)
            // The price is shown as its plain decimal text, so 520 becomes "520".
            holder.mTvGiftWealth!!.setText(it.price.toString() + "")
            ImageLoader.display(holder.itemView.getContext(), it.giftIcon, holder.mIvGift!!, true)
            // Show the gift icon in grayscale
            val grayMatrix = ColorMatrix()
            // Saturation 0 maps every colour to its luminance, so the icon renders in grayscale; a
            // value of 1 would leave it unchanged.
            grayMatrix.setSaturation(0f)
            val grayFilter = ColorMatrixColorFilter(grayMatrix)
            holder.mIvGift!!.setColorFilter(grayFilter)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isDuplicateClick(R.id.gray_gift_view)) {
                        return
                    }
                    showGiftDetail(v.context, it)
                }
            })
        }
    }

    private fun showGiftDetail(context: Context, item: GiftsBean) {
        val detailDialog = GiftDetailDialog()
        detailDialog.setGift(item)
        // The row's context must be a FragmentActivity, or this cast throws.
        detailDialog.show((context as FragmentActivity).supportFragmentManager, "GiftDetailDialog")
    }

    private fun isDuplicateClick(actionId: Any): Boolean {
        return clickFilter.isDuplicateClick(actionId)
    }

    /**
     * ButterKnife fills the three view fields during init, so they are set before any bind reads
     * them.
     */
    inner class GrayGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_gift)
        var mIvGift: ImageView? = null
        @BindView(R.id.tv_gift_name)
        var mTvGiftName: TextView? = null
        @BindView(R.id.tv_gift_wealth)
        var mTvGiftWealth: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
