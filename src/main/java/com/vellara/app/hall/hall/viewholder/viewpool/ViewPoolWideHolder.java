/*
 * Card showing a horizontally scrolling row of 104 by 48 dp items from a CardItemListNavAdapter.
 * It drops the card's horizontal margin and instead pads the RecyclerView by the default margin,
 * with 10 dp gaps and no gap after the last item.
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

/**
 * 横版item
 */
public final class ViewPoolWideHolder extends YuleCardAdapter {

    @Override
    protected int getHorMargin() {
        // The card has no margin; onRecyvlerAttach puts the same space back as padding.
        return 0;
    }

    @Override
    public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context mContext) {
        return (HallCardAdapter) (new CardItemListNavAdapter(mContext, DisplayUtil.dp2px(104.0F), DisplayUtil.dp2px(48.0F)));
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), RecyclerView.HORIZONTAL, DensityUtil.dip2px(recyclerView.getContext(), 10.0F), 0);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
        // With clipping off, items scroll into the side padding while the first and last items
        // still line up with the default margin.
        recyclerView.setPadding(YuleAdapter.DEFAULT_HORIZONTAL_MARGIN, 0, YuleAdapter.DEFAULT_HORIZONTAL_MARGIN, 0);
        recyclerView.setClipToPadding(false);
    }
}
