/*
 * Fills the four view fields of the rank header holder from the header view, and clears them again
 * on unbind. The constructor needs a view that holds all four ids, and unbind may run only once
 * per binding.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.hall.rank.layout.RankStarLayout;
import com.vellara.app.hall.rank.layout.RankStarTopOneLayout;
import com.vellara.app.modules.hall.R;

public class OrderAdapter$RankOrderHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private OrderAdapter.RankOrderHeaderViewHolder target;

    public OrderAdapter$RankOrderHeaderViewHolder_ViewBinding(OrderAdapter.RankOrderHeaderViewHolder holder, View view) {
        this.target = holder;
        // Throws if the id is missing or the view is of another type; the quoted text names the
        // field in that error.
        holder.rankOne = Utils.findRequiredViewAsType(view, R.id.rank_one, "field 'rankOne'", RankStarTopOneLayout.class);
        holder.rankTwo = Utils.findRequiredViewAsType(view, R.id.rank_two, "field 'rankTwo'", RankStarLayout.class);
        holder.rankThree = Utils.findRequiredViewAsType(view, R.id.rank_three, "field 'rankThree'", RankStarLayout.class);
        holder.rankLine = Utils.findRequiredViewAsType(view, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderAdapter.RankOrderHeaderViewHolder holder = this.target;
        // A second unbind fails here instead of passing silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.rankOne = null;
        holder.rankTwo = null;
        holder.rankThree = null;
        holder.rankLine = null;
    }
}
