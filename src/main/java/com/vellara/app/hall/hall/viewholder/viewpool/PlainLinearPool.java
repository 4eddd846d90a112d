/*
 * Shows RankAdapter items in a single vertical list, without decorations.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.RankAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

/**
 * 大列表
 */
public class PlainLinearPool extends YuleCardAdapter {

	@Override
	public HallCardAdapter getAdapter(Context mContext) {
		return new RankAdapter(mContext);
	}

	@Override
	public void onRecyvlerAttach(RecyclerView recyclerView) {
		// Uses WrapContentLinearLayoutManager, vertical and not reversed.
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
				recyclerView.getContext(),
				RecyclerView.VERTICAL, false));
	}
}
