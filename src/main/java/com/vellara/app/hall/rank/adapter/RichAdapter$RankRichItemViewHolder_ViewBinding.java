/*
 * Binds the eleven views of one ranking row into RichAdapter.RankRichItemViewHolder by id lookups
 * in the constructor, and nulls them in unbind, which may be called only once. RichAdapter's row
 * holder triggers this through ButterKnife.bind and then reads the fields on every bind.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RichAdapter$RankRichItemViewHolder_ViewBinding implements Unbinder {
    private RichAdapter.RankRichItemViewHolder target;

    public RichAdapter$RankRichItemViewHolder_ViewBinding(RichAdapter.RankRichItemViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not of the requested class, makes the lookup throw. The
        // row layout must therefore carry every one of these ids.
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
        // The layout id rank_gapval maps to the camel-case field rankGapval.
        target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView.class);
        target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.ivStatusBg, "field 'ivStatusBg'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        // line and flHeadImg are typed as plain View in the holder, so they are fetched without a
        // cast and any view type satisfies them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.head_frame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field 'head_frame'", ImageView.class);
        target.flHeadImg = Utils.findRequiredView(source, R.id.flHeadImg, "field 'flHeadImg'");
    }

    @Override
    public void unbind() {
        RichAdapter.RankRichItemViewHolder target = this.target;
        // A null target means unbind already ran. This guard makes a repeated call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankIndex = null;
        target.rankImgHead = null;
        target.iv_type = null;
        target.rankName = null;
        target.rankMsg = null;
        target.rankGapval = null;
        target.ivStatusBg = null;
        target.ivStatus = null;
        target.line = null;
        target.head_frame = null;
        target.flHeadImg = null;
    }
}
