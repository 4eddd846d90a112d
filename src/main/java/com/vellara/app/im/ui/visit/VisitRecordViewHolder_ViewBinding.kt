/*
 * Fills every view field of a VisitRecordViewHolder from its row view when constructed, and clears
 * them all again in unbind. Each lookup by id goes through Utils.findRequiredViewAsType, which
 * fails if the view is missing or of another type, so the adapter's !! reads hold once the holder
 * exists. unbind may succeed only once: it drops the held target and nulls each field, and a
 * second call throws IllegalStateException.
 */
package com.vellara.app.im.ui.visit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.vellara.app.im.R

class VisitRecordViewHolder_ViewBinding(target: VisitRecordAdapter.VisitRecordViewHolder, view: View) : Unbinder {
    /**
     * Holds the holder until unbind; null marks the bindings as already cleared.
     */
    private var target: VisitRecordAdapter.VisitRecordViewHolder? = null

    init {
        this.target = target
        // The quoted field description goes into the error raised when the id is absent or the
        // view has the wrong class.
        target.visitTimeTv = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_time_tv,
                "field 'visitTimeTv'",
                TextView::class.java
        )
        target.visitHeadIv = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_head_iv,
                "field 'visitHeadIv'",
                ImageView::class.java
        )
        target.visitSexIv = Utils.findRequiredViewAsType(
                view,
                R.id.zone_player_sex_iv,
                "field 'visitSexIv'",
                ImageView::class.java
        )
        target.visitSexLy = Utils.findRequiredViewAsType(
                view,
                R.id.zone_player_age_ly,
                "field 'visitSexLy'",
                LinearLayout::class.java
        )
        target.levelLy = Utils.findRequiredViewAsType(
                view,
                R.id.llUserLevelIcon,
                "field 'levelLy'",
                LinearLayout::class.java
        )
        target.ageTv = Utils.findRequiredViewAsType(
                view,
                R.id.zone_player_age_tv,
                "field 'ageTv'",
                TextView::class.java
        )
        target.visitNameTv = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_name_tv,
                "field 'visitNameTv'",
                TextView::class.java
        )
        target.visitContentTv = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_content_tv,
                "field 'visitContentTv'",
                TextView::class.java
        )
        target.visitCountTv = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_count_tv,
                "field 'visitCountTv'",
                TextView::class.java
        )
        // The view with this id must be a TextView, since that is the class requested here.
        target.visitChatLayout = Utils.findRequiredViewAsType(
                view,
                R.id.im_visit_chat_layout,
                "field 'visitChatLayout'",
                TextView::class.java
        )
        target.charmLevelTv = Utils.findRequiredViewAsType(
                view,
                R.id.tvCharmLevel,
                "field 'charmLevelTv'",
                ImageView::class.java
        )
        target.wealthLevelTv = Utils.findRequiredViewAsType(
                view,
                R.id.tvWealthLevel,
                "field 'wealthLevelTv'",
                ImageView::class.java
        )
    }

    /**
     * Clearing target first makes any later unbind throw. After this, the adapter's !! reads on
     * this holder would throw NullPointerException.
     */
    override fun unbind() {
        val target = this.target
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        } else {
            this.target = null
            target.visitTimeTv = null
            target.visitHeadIv = null
            target.visitSexIv = null
            target.visitSexLy = null
            target.levelLy = null
            target.ageTv = null
            target.visitNameTv = null
            target.visitContentTv = null
            target.visitCountTv = null
            target.visitChatLayout = null
            target.charmLevelTv = null
            target.wealthLevelTv = null
        }
    }
}
