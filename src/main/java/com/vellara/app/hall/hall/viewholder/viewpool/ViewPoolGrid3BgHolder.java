/*
 * Shows a module as a three-column grid of RoomSmallCardAdapter cards with 11dp gaps, drawn over
 * the hall_card_room3p_bg drawable, and turns the sub-adapter mode off.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.RoomSmallCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.skin.R;
import com.dalsarel.DisplayUtil;

public class ViewPoolGrid3BgHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new RoomSmallCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(11), false));
        recyclerView.setLayoutManager(layoutManager);
        // The drawable is set on the RecyclerView itself, so it sits behind every cell and shows
        // through the gaps the decoration leaves.
        recyclerView.setBackgroundResource(R.drawable.hall_card_room3p_bg);
    }

    @Override
    public boolean useSubAdapter() {
        return false;
    }
}
