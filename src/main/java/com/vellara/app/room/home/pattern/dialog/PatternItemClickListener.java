/*
 * Click handler bound to each pattern row: it asks the adapter's shared ClickThrottle whether the
 * tap came too soon for the row view's id, and otherwise hands its pattern to the adapter's
 * selectPattern.
 */
package com.vellara.app.room.home.pattern.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import proto.model.HallModels;

final class PatternItemClickListener implements View.OnClickListener {

    final HallModels.GameBeanData pattern;
    final PatternAdapter adapter;
    final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View it) {
        if(!adapter.getClickFilter().isFastClick(holder.itemView.getId(), 500)) {
            adapter.selectPattern(pattern);
        }
    }

    PatternItemClickListener(HallModels.GameBeanData pattern, PatternAdapter adapter, RecyclerView.ViewHolder holder) {
        this.pattern = pattern;
        this.adapter = adapter;
        this.holder = holder;
    }
}
