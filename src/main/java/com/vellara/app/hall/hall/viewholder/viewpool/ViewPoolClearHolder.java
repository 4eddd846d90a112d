/*
 * Card that lists items under a title row and can empty itself when a clear event succeeds.
 * Because useSubAdapter returns true, createSubAdapters supplies a title adapter followed by a
 * FootCardAdapter, both bound to the same bean, and the title's more-click goes to doClickAction.
 * onRecyvlerAttach lays the list out vertically with thin dividers, and doClearFootPrint wipes the
 * bean and refreshes the empty view and adapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.card.FootCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.HallTitleAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.skin.R;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPoolClearHolder extends YuleCardAdapter {

    public ViewPoolClearHolder() {
    }

    @Override
    public HallCardAdapter getAdapter(Context context) {
        // A FootCardAdapter is also returned here, separate from the one built for the sub-adapter
        // list.
        return new FootCardAdapter(context);
    }

    @Override
    public List<DelegateAdapter.Adapter> createSubAdapters(Context context, HallModBean hallModBean) {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList();
        // The title adapter is added first so that it sits above the list.
        HallTitleAdapter titleAdapter = new HallTitleAdapter();
        titleAdapter.setHallModBean(hallModBean);
        titleAdapter.setListener(new HallTitleAdapter.OnTitleMoreClickListener() {
            @Override
            public void onMoreClick(HallModBean hallModBean) {
                doClickAction(hallModBean);
            }
        });
        adapters.add(titleAdapter);
        FootCardAdapter adapter = new FootCardAdapter(context);
        adapter.setHallModBean(hallModBean);
        adapters.add(adapter);
        return adapters;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Dividers are 1 px in COLOR_L1, inset 80 dp from the left; each call adds a further
        // decoration to the RecyclerView.
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, 1, context.getResources().getColor(R.color.COLOR_L1));
        decoration.setLeftMargin(DensityUtil.dip2px(context, 80f));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    protected void doClearFootPrint(FootPrintClearEvent hallModParam) {
        // A failed clear leaves the data, views and adapter unchanged and shows no toast.
        if (hallModParam.isSuccess()) {
            // Both the data bytes and the item list are emptied, so the bean holds no items
            // afterwards.
            mHallModBean.setData(new byte[0]);
            mHallModBean.getItemList().clear();
            // The empty view is rebound only if one exists, and the adapter is notified only if it
            // is set; the bean itself must already be non-null here.
            if (mHallCardEmptyView != null) {
                mHallCardEmptyView.bind(mHallModBean, mViewHolder);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Shows a fixed success toast.
            ToastUtil.show("清除成功");

        }
    }


}
