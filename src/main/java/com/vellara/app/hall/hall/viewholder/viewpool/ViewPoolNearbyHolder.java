/*
 * Shows a module as a three-column grid of NearbyCardAdapter cards with 4dp gaps, and relies on
 * YuleCardAdapter for binding and refresh.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.NearbyCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalsarel.DisplayUtil;

public class ViewPoolNearbyHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new NearbyCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // With three spans, eight cards give rows of 3, 3 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(layoutManager);
    }
}
