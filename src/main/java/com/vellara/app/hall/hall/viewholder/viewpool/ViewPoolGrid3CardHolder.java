/*
 * Lays out a module as a three-column grid of Room3pCardAdapter cards with a 4dp gap; all other
 * behaviour comes from YuleCardAdapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Room3pCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalsarel.DisplayUtil;

public class ViewPoolGrid3CardHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new Room3pCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // Uses the same three spans and 4dp spacing as ViewPoolGrid3AltHolder and
        // ViewPoolNearbyHolder; only the card adapter differs.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(layoutManager);
    }
}
