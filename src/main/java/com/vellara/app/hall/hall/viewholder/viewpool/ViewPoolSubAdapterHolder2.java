/*
 * Shows a module as a two-column grid built from two sub-adapters: a title row and a block of
 * ClanRoomCardAdapter cards using hall_card_item_room2p. useSubAdapter returns true, which selects
 * the createSubAdapters path. getAdapter still returns its own content adapter with the same
 * layout, separate from the one built in createSubAdapters.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.card.ClanRoomCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.HallTitleAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.app.modules.hall.R;
import com.dalsarel.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPoolSubAdapterHolder2 extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new ClanRoomCardAdapter(context, R.layout.hall_card_item_room2p);
    }

    @Override
    public List<DelegateAdapter.Adapter> createSubAdapters(Context context, HallModBean hallModBean) {
        // The title adapter is added first, so it comes ahead of the card adapter in the returned
        // list.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        HallTitleAdapter titles = new HallTitleAdapter();
        titles.setHallModBean(hallModBean);
        // Tapping the title's more control passes the bean it reports to the inherited
        // doClickAction.
        titles.setListener(new HallTitleAdapter.OnTitleMoreClickListener() {
            @Override
            public void onMoreClick(HallModBean hallModBean) {
                doClickAction(hallModBean);
            }
        });
        adapters.add(titles);
        ClanRoomCardAdapter contentsAdapter = new ClanRoomCardAdapter(context, R.layout.hall_card_item_room2p);
        // Both sub-adapters receive the same bean, so the title and the cards describe one module.
        contentsAdapter.setHallModBean(hallModBean);
        adapters.add(contentsAdapter);
        return adapters;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // Two spans with 4dp spacing; for example, five clan cards give three rows, and the last
        // row holds one card.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }
}
