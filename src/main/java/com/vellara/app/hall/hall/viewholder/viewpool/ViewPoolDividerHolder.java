/*
 * Card showing a RoomListCardAdapter in a vertical list whose items are spaced by 12 dp dividers.
 * onRecyvlerAttach sets the layout manager and decoration on the RecyclerView the card is given.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.RoomListCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;

public class ViewPoolDividerHolder extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context mContext) {
        return new RoomListCardAdapter(mContext);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // A transparent divider only adds a 12 dp gap between rows; each call adds one more
        // decoration.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dip2px(context, 12.0F), context.getResources().getColor(R.color.transparent));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
