/*
 * Card made of a single CreateRoomCardAdapter supplied through createSubAdapter; it has no card
 * adapter and leaves the RecyclerView untouched.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.card.CreateRoomCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;

public final class ViewPoolSubAdapterOnlyHolder extends YuleCardAdapter {
    @Override
    public DelegateAdapter.Adapter<?> createSubAdapter(Context context, HallModBean data) {

        // The bean passed in is not handed to the adapter.
        return (DelegateAdapter.Adapter) (new CreateRoomCardAdapter(context));
    }

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    @Override
    public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context context) {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }
}
