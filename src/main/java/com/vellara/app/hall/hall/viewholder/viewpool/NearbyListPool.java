/*
 * Shows nearby entries from CardItemNearbyListAdapter as a vertical list. Each divider is 1 thick
 * and F3F3F3-coloured and is inset 78 dp from the left.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.DisplayUtil;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.adapter.CardItemNearbyListAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;

public final class NearbyListPool extends YuleCardAdapter {
    @Override
    public HallCardAdapter<?, ?> getAdapter(Context mContext) {
        return new CardItemNearbyListAdapter(mContext);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        Context mContext = recyclerView.getContext();
        // The color is read from the skin module's resources; 1 is the thickness argument.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL, 1, mContext.getResources().getColor(com.vellara.skin.R.color.color_F3F3F3));
        // The 78 dp inset is converted to pixels, so each divider starts that far in from the left
        // edge.
        dividerItemDecoration.setLeftMargin(DisplayUtil.dip2px(78));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }
}
