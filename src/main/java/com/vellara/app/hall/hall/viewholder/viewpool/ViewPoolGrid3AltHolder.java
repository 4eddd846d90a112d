/*
 * Shows a module as a three-column grid of Player3pCardAdapter cards with 4dp gaps. Binding,
 * refresh and click handling come from YuleCardAdapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Player3pCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalsarel.DisplayUtil;

public class ViewPoolGrid3AltHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new Player3pCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // With three spans, seven cards give rows of 3, 3 and 1. The 4dp gap is converted with
        // dip2px before the decoration gets it.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(layoutManager);
    }
}
