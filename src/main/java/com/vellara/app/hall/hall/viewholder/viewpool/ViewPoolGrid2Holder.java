/*
 * Lays out a module as a two-column grid of Grid2CardAdapter cards with 11dp gaps, building on
 * ViewPoolBaseCard rather than YuleCardAdapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Grid2CardAdapter;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;

public class ViewPoolGrid2Holder extends ViewPoolBaseCard {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new Grid2CardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The 11dp spacing is converted to pixels by the app's DisplayUtil.dp2px before it is
        // passed to the decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dp2px(11.0F), false));
    }
}
