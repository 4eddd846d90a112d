/*
 * Connects the fields of a ranked list row holder to views in a row layout, and clears them on
 * `unbind`. It follows the same bind-once, unbind-once cycle as the header binding.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.hall.R;

public class PkAdapter$RankPKItemViewHolder_ViewBinding implements Unbinder {
    private PkAdapter.RankPKItemViewHolder target;

    /**
     * Each id must exist in `source` with the requested type, or construction throws.
     */
    public PkAdapter$RankPKItemViewHolder_ViewBinding(PkAdapter.RankPKItemViewHolder target, View source) {
        this.target = target;

        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        // Note the id spelling: the field `rankGapval` reads `R.id.rank_gapval`.
        target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView.class);
        // `line` is looked up without a type check because the field is a plain `View`. Any view
        // class carrying `R.id.line` satisfies it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.head_frame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field 'head_frame'", ImageView.class);
        target.ivPking = Utils.findRequiredViewAsType(source, R.id.ivPking, "field 'ivPking'", ImageView.class);
        target.ivMvpHead = Utils.findRequiredViewAsType(source, R.id.ivMvpHead, "field 'ivMvpHead'", GlideImageView.class);
        target.tvMvpName = Utils.findRequiredViewAsType(source, R.id.tvMvpName, "field 'tvMvpName'", TextView.class);
    }

    @Override
    public void unbind() {
        PkAdapter.RankPKItemViewHolder target = this.target;
        // Clearing `target` before the fields makes a second `unbind` throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankIndex = null;
        target.rankImgHead = null;
        target.rankName = null;
        target.rankGapval = null;
        target.line = null;
        target.head_frame = null;
        target.ivPking = null;
        target.ivMvpHead = null;
        target.tvMvpName = null;
    }
}
