/*
 * RecyclerView adapter that shows each GiftRecordBean as a RoomRecordItemView row, creating rows
 * in code rather than from a layout and binding them by position.
 */
package com.vellara.app.room.gift;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RoomGiftRecordAdapter extends RecyclerView.Adapter<RoomGiftRecordViewHolder> {
    /**
     * Held by reference, not copied. The owner changes this list in place and then calls
     * notifyDataSetChanged so that the rows refresh.
     */
    private final List<GiftRecordBean> data;

    public RoomGiftRecordAdapter(List<GiftRecordBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.data = list;
    }

    public RoomGiftRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        RoomRecordItemView roomRecordItemView = new RoomRecordItemView(context);
        // Each row spans the list.
        roomRecordItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new RoomGiftRecordViewHolder(roomRecordItemView);
    }

    public void onBindViewHolder(RoomGiftRecordViewHolder roomGiftRecordViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(roomGiftRecordViewHolder, "holder");
        // updateView rewrites every field of the reused row, so nothing from a recycled item stays
        // on screen.
        roomGiftRecordViewHolder.getView().updateView(this.data.get(position));
    }

    public int getItemCount() {
        return this.data.size();
    }
}
