/*
 * Builds a module as two stacked sub-adapters: a title row and a room grid. createSubAdapters
 * creates both from the same module data and returns them in display order. onRecyvlerAttach gives
 * a RecyclerView two columns with 4 dp spacing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.DisplayUtil;
import com.vellara.app.hall.hall.viewholder.viewpool.card.ClanRoomCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.HallTitleAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 按Item分割列
 */
public final class GridSubAdapterPool extends YuleCardAdapter {

	@Override
	public boolean useSubAdapter() {
		// Tells the caller to use createSubAdapters for this module.
		return true;
	}

	@Override
	public HallCardAdapter<?,?> getAdapter(Context mContext) {
		return new ClanRoomCardAdapter(mContext, R.layout.hall_card_item_room_collection_2p);
	}

	@Override
	public List<DelegateAdapter.Adapter> createSubAdapters(Context context, HallModBean data) {
		// List order is display order in the vlayout DelegateAdapter, so the title must be added
		// before the grid.
		List<DelegateAdapter.Adapter> results = new ArrayList();

		HallTitleAdapter adapter = new HallTitleAdapter();
		adapter.setHallModBean(data);
		adapter.setListener(new HallTitleAdapter.OnTitleMoreClickListener() {
			@Override
			public void onMoreClick(HallModBean data) {
				// The title's "more" click is passed to the inherited doClickAction with the
				// module data.
				doClickAction(data);
			}
		});
		results.add(adapter);

		ClanRoomCardAdapter clanRoomCardAdapter = new ClanRoomCardAdapter(context, R.layout.hall_card_item_room_collection_2p);
		clanRoomCardAdapter.setHallModBean(data);
		results.add(clanRoomCardAdapter);

		return results;
	}


	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {
		// Two columns, so the room items fill rows of two.
		GridLayoutManager layoutManager =
				new GridLayoutManager(recyclerView.getContext(), 2);
		recyclerView.addItemDecoration(
				new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));
		recyclerView.setLayoutManager(layoutManager);
	}
}
