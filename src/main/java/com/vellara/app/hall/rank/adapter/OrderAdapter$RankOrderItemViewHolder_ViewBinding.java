/*
 * Fills the six view fields of a rank list row holder from the row view and nulls them on unbind.
 * These are the index and name text, the avatar, sex and wealth-level images, and the message
 * text. Each lookup is required, so a row layout that lacks any of these ids fails when the
 * binding is constructed.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class OrderAdapter$RankOrderItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private OrderAdapter.RankOrderItemViewHolder target;

    public OrderAdapter$RankOrderItemViewHolder_ViewBinding(OrderAdapter.RankOrderItemViewHolder holder, View view) {
        this.target = holder;
        // The string argument only labels the field in the exception thrown when the view is
        // absent or of another type.
        holder.rankIndex = Utils.findRequiredViewAsType(view, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        holder.rankImgHead = Utils.findRequiredViewAsType(view, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        holder.rankSex = Utils.findRequiredViewAsType(view, R.id.rankSex, "field 'rankSex'", ImageView.class);
        holder.imgWealthLevel = Utils.findRequiredViewAsType(view, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        holder.rankName = Utils.findRequiredViewAsType(view, R.id.rankName, "field 'rankName'", TextView.class);
        holder.rankMsg = Utils.findRequiredViewAsType(view, R.id.rankMsg, "field 'rankMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderAdapter.RankOrderItemViewHolder holder = this.target;
        // Guards against unbinding twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.rankIndex = null;
        holder.rankImgHead = null;
        holder.rankSex = null;
        holder.imgWealthLevel = null;
        holder.rankName = null;
        holder.rankMsg = null;
    }
}
