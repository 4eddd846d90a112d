/*
 * Connects the gift ranking list row holder to its nine child views: the constructor finds each
 * one by id inside the row view, checks its type and writes it into the holder, and unbind clears
 * the same fields so the holder no longer keeps the views. Unbind may run once only.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class GiftAdapter$RankGiftItemViewHolder_ViewBinding implements Unbinder {
    private GiftAdapter.RankGiftItemViewHolder target;

    public GiftAdapter$RankGiftItemViewHolder_ViewBinding(GiftAdapter.RankGiftItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception that quotes the field text given here when
        // the id is missing from source or the view has another type, so a layout without one of
        // these ids cannot be bound.
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankSex = Utils.findRequiredViewAsType(source, R.id.rankSex, "field 'rankSex'", ImageView.class);
        target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
        target.rankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'rankGiftNum'", TextView.class);
        target.rankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'rankGiftImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftAdapter.RankGiftItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated call hit the check above.
        this.target = null;

        target.rankIndex = null;
        target.tvId = null;
        target.rankImgHead = null;
        target.rankSex = null;
        target.imgWealthLevel = null;
        target.rankName = null;
        target.rankMsg = null;
        target.rankGiftNum = null;
        target.rankGiftImageView = null;
    }
}
