/*
 * Lays out Banner3pAdapter items three to a row in a 69-span grid with 5 dp spacing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.Banner3pAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalvenix.core.util.DensityUtil;

public final class SpanGridPool extends YuleCardAdapter {
	@Override
	public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context context) {
		return new Banner3pAdapter(context);
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {
		GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 69);
		// For each row, positions 0 and 1 get 21 spans and position 2 gets 27, which fills all 69
		// (21 + 21 + 27); position 3 then starts the next row.
		layoutManager.setSpanSizeLookup(new Banner3pSpanSizeLookup());
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(recyclerView.getContext(), 5.0f), false));
		recyclerView.setLayoutManager(layoutManager);
	}
}
