/*
 * Lists a module's rooms as a vertical single-column list of NoGenderRoomListAdapter rows,
 * separated by thin COLOR_L1 dividers, building on ViewPoolDividerHolder.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.NoGenderRoomListAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.skin.R;
import com.dalsarel.DisplayUtil;

public class ViewPoolLinearHolder2 extends ViewPoolDividerHolder {
    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new NoGenderRoomListAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        // The list is vertical and not reversed, so the first item sits at the top.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1, 1, context.getResources().getColor(R.color.COLOR_L1));
        // Dividers begin 78dp in from the left edge instead of spanning the full row width.
        dividerItemDecoration.setLeftMargin(DisplayUtil.dip2px(78));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }
}
