/*
 * Lays out a module as a two-column grid of Room2pSmallCardAdapter cards with no gaps between
 * cells, and takes binding and refresh from YuleCardAdapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Room2pSmallCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalsarel.DisplayUtil;

public class ViewPoolGrid2NoDecorHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new Room2pSmallCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // With two spans, cards fill each row left to right. For example, five cards give three
        // rows, and the last row holds one card alone.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        // the decoration is built but never attached to the list
        new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false);
        recyclerView.setLayoutManager(layoutManager);
    }
}
