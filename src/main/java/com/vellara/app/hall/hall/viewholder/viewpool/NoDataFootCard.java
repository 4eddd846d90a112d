/*
 * Renders a footer card for the no-data case by inflating a fixed layout into a bare view holder.
 * It has no inner adapter, and attaching it to a RecyclerView does nothing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.BaseHallViewHolder;
import com.vellara.app.R;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;

public class NoDataFootCard extends YuleCardAdapter {


    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // list at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_no_data_foot, null, false);
        return new NoDataFootViewHolder(view);
    }

    @Override
    public HallCardAdapter getAdapter(Context context) {
        // Null: the footer has no nested list.
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    /**
     * Only wraps the inflated view. It adds no fields or binding.
     */
    static class NoDataFootViewHolder extends BaseHallViewHolder {

        public NoDataFootViewHolder(View containerView) {
            super(containerView);
        }
    }
}
