/*
 * A RecyclerView adapter that shows one text label per row for super-manager operations.
 * customViewHolder hands off to createItemHolder, which inflates the row layout. onBindViewHolder
 * casts the holder and lets bindItem write the item at that position into the tvOperate view.
 */
package com.vellara.app.user.ui.supermanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

/**
 * 超管操作适配器
 */
public final class SuperManagerOperaAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder was built by createItemHolder, which customViewHolder
        // always uses.
        bindItem((OperaViewHolder) holder, position);
    }

    public void bindItem(OperaViewHolder holder, int position) {
        View itemView = holder.itemView;
        TextView tvOperate = itemView.findViewById(R.id.tvOperate);
        // getItem is cast to CharSequence, so every item stored in the base adapter must be a
        // CharSequence or binding throws ClassCastException.
        tvOperate.setText((CharSequence) getItem(position));
    }

    public OperaViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent == null ? null : parent.getContext())
                .inflate(R.layout.user_supermanager_dialog_opera_item, parent, false);
        return new OperaViewHolder(view);
    }

    public static final class OperaViewHolder extends RecyclerView.ViewHolder {
        public OperaViewHolder(View itemView) {
            super(itemView);
        }
    }

}
