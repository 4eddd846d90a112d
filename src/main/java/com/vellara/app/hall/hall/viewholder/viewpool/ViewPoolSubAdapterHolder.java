/*
 * Card showing a title row above a list of online players. With useSubAdapter true,
 * createSubAdapters returns a title adapter and an OnlinePlayerCardAdapter in that order, both
 * bound to the same bean, and the title's more-click goes to doClickAction. getAdapter builds a
 * separate OnlinePlayerCardAdapter, and onRecyvlerAttach gives a vertical layout with thin inset
 * dividers.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.HallTitleAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.OnlinePlayerCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPoolSubAdapterHolder extends YuleCardAdapter {

    public ViewPoolSubAdapterHolder() {
    }

    @Override
    public List<DelegateAdapter.Adapter> createSubAdapters(Context context, HallModBean hallModBean) {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList();
        // The title adapter is added first so that it sits above the player list.
        HallTitleAdapter titleAdapter = new HallTitleAdapter();
        titleAdapter.setHallModBean(hallModBean);
        titleAdapter.setListener(new HallTitleAdapter.OnTitleMoreClickListener() {
            @Override
            public void onMoreClick(HallModBean hallModBean) {
                doClickAction(hallModBean);
            }
        });
        adapters.add(titleAdapter);
        OnlinePlayerCardAdapter adapter = new OnlinePlayerCardAdapter(context);
        adapter.setHallModBean(hallModBean);
        adapters.add(adapter);
        return adapters;
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public HallCardAdapter getAdapter(Context mContext) {
        // This instance is not the one in the sub-adapter list and is given no bean by this class.
        return new OnlinePlayerCardAdapter(mContext);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Dividers are 1 px in COLOR_L1 and start 78 dp from the left; dip2px here takes no
        // context.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, 1, context.getResources().getColor(R.color.COLOR_L1));
        decoration.setLeftMargin(DensityUtil.dip2px(78));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
