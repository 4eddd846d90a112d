/*
 * Lays out GridStaggeredAdapter items as a two-column vertical staggered grid with 4 dp spacing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.DisplayUtil;
import com.vellara.app.hall.hall.viewholder.viewpool.card.GridStaggeredAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;

/**
 * 瀑布流
 */
public class StaggeredGridPool extends YuleCardAdapter {
	@Override
	public HallCardAdapter getAdapter(Context mContext) {
		return new GridStaggeredAdapter(mContext);
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {
		StaggeredGridLayoutManager layoutManager =
				new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// The 4 dp gap is converted to pixels; the false argument is passed through to
		// GridSpacingItemDecoration.
		recyclerView.addItemDecoration(
				new GridSpacingItemDecoration(DisplayUtil.dip2px(4), false));

		recyclerView.setLayoutManager(layoutManager);
	}
}
