/*
 * Shows a module as a three-column grid of Grid3SpacedAdapter cards on ViewPoolBaseCard, giving
 * its decoration two separate spacing values.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Grid3SpacedAdapter;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;

public class ViewPoolGrid3SpacedHolder extends ViewPoolBaseCard {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new Grid3SpacedAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // This decoration takes two spacings, 12dp and 11dp, unlike the single-value decorations
        // used elsewhere. GridSpacingItemDecoration decides which value applies to which
        // direction.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(11.0F), false));
    }
}
