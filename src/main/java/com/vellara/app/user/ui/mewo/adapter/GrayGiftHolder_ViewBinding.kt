/*
 * Fills a GrayGiftHolder's three view fields from the item view by id, and clears them again on
 * unbind.
 */
package com.vellara.app.user.ui.mewo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.vellara.app.modules.user.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `GrayGiftAdapter$GrayGiftHolder_ViewBinding` (private var holder: GrayGiftAdapter.GrayGiftHolder?, view: View):
    Unbinder {
    /**
     * Each lookup throws if the id is missing from the view or the view is of another type, so a
     * layout mismatch shows up as soon as the holder is created.
     */
    init {
        holder!!.mIvGift = Utils.findRequiredViewAsType<ImageView>(
            view,
            R.id.iv_gift,
            "field 'mIvGift'",
            ImageView::class.java
        )
        holder!!.mTvGiftName = Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.tv_gift_name,
            "field 'mTvGiftName'",
            TextView::class.java
        )
        holder!!.mTvGiftWealth = Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.tv_gift_wealth,
            "field 'mTvGiftWealth'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // A second unbind throws; nulling the fields lets the holder release its views.
        val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
        this.holder = null
        holder.mIvGift = null
        holder.mTvGiftName = null
        holder.mTvGiftWealth = null
    }
}
