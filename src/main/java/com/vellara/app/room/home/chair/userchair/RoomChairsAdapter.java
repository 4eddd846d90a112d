/*
 * Feeds the chair grid. It keeps its own copy of the seat list, creates one RoomChairItemView per
 * holder in code, and leaves all seat binding to RoomChairsPresenter.bindChairItem. A tap reaches
 * the optional OnChairClickListener as a position. setChairs replaces the whole list and redraws
 * every seat.
 */
package com.vellara.app.room.home.chair.userchair;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.ChairBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats of the chair grid, one RoomChairItemView each, bound through the presenter's room
 * pattern.
 */
public class RoomChairsAdapter extends RecyclerView.Adapter<RoomChairsAdapter.ChairHolder> {
    protected final RoomChairsPresenter presenter;
    /**
     * The list is filled by copying, so later changes to the caller's list do not show until
     * setChairs is called again.
     */
    protected final List<ChairBean> chairs = new ArrayList<>();
    protected OnChairClickListener onChairClickListener;

    public interface OnChairClickListener {
        void onChairClick(int position);
    }

    public RoomChairsAdapter(RoomChairsPresenter presenter, List<ChairBean> chairs) {
        this.presenter = presenter;
        if (chairs != null) {
            this.chairs.addAll(chairs);
        }
    }

    public void setOnChairClickListener(OnChairClickListener listener) {
        this.onChairClickListener = listener;
    }

    public void setChairs(List<ChairBean> chairs) {
        this.chairs.clear();
        if (chairs != null) {
            this.chairs.addAll(chairs);
        }
        // This refreshes the whole set with no diffing, so every visible seat is bound again even
        // when only one changed.
        notifyDataSetChanged();
    }

    @Override
    public ChairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoomChairItemView itemView = new RoomChairItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChairHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChairHolder holder, final int position) {
        presenter.bindChairItem((RoomChairItemView) holder.itemView, chairs.get(position), position);
        // The position is captured at bind time. It matches the current list because setChairs
        // makes every holder bind again.
        holder.itemView.setOnClickListener(v -> {
            if (onChairClickListener != null) {
                onChairClickListener.onChairClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so with stable ids on, an id names a seat slot rather than the player
        // sitting there.
        return position;
    }

    @Override
    public int getItemCount() {
        return chairs.size();
    }

    public static class ChairHolder extends RecyclerView.ViewHolder {
        public ChairHolder(View itemView) {
            super(itemView);
        }
    }
}
