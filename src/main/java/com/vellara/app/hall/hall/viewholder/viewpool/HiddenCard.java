/*
 * Card that occupies no space in the list: it is created like any other card, its item view is
 * hidden, and it binds nothing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;

public class HiddenCard extends YuleCardAdapter {
    @Override
    public HallCardAdapter getAdapter(Context mContext) {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    @Override
    protected void bindContentData(HallModBean baseMod, HallCallbackHolder.CellHolder holder) {

    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        RecyclerView.ViewHolder holder = super.create(parent);
        // GONE rather than INVISIBLE, so the item is laid out with no size; because
        // bindContentData is empty, nothing in this class makes it visible again.
        holder.itemView.setVisibility(View.GONE);
        return holder;
    }
}
