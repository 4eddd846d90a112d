/*
 * Card showing a ListItemCardAdapter in a vertical list with 10 dp of space between items, set up
 * on the RecyclerView passed to onRecyvlerAttach.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.ListItemCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.util.DensityUtil;

public class ViewPoolLinearHolder extends YuleCardAdapter {

    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new ListItemCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Color 0 is fully transparent, so the divider is only a 10 dp gap; this form of dip2px
        // takes no context.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dip2px(10), 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
