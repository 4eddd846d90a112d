/*
 * Card showing a horizontally scrolling row of 57 by 57 dp items from a CardItemListNavAdapter.
 * The card itself drops its horizontal margin. onRecyvlerAttach moves that margin into the
 * RecyclerView's padding and sets a horizontal layout with 10 dp gaps.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.CardItemListNavAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.util.DensityUtil;

public final class ViewPoolSquareHolder extends YuleCardAdapter {

    @Override
    protected int getHorMargin() {
        // The card has no margin; the row uses padding instead, so items can scroll to the screen
        // edge.
        return 0;
    }

    @Override
    public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context mContext) {
        return (HallCardAdapter) (new CardItemListNavAdapter(mContext, DisplayUtil.dp2px(57.0F), DisplayUtil.dp2px(57.0F)));
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        // Puts 10 dp gaps between items, with none after the last one.
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), RecyclerView.HORIZONTAL, DensityUtil.dip2px(recyclerView.getContext(), 10.0F), 0);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
        // Padding both sides by the default margin, with clipping off, keeps the first and last
        // items aligned with other cards while scrolled items still draw into the padding.
        recyclerView.setPadding(YuleAdapter.DEFAULT_HORIZONTAL_MARGIN, 0, YuleAdapter.DEFAULT_HORIZONTAL_MARGIN, 0);
        recyclerView.setClipToPadding(false);
    }
}
