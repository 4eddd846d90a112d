/*
 * Holds a row for the room gift adapter and keeps it typed as RoomRecordItemView, so binding can
 * call updateView without casting itemView.
 */
package com.vellara.app.room.gift;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RoomGiftRecordViewHolder extends RecyclerView.ViewHolder {
    private final RoomRecordItemView view;

    public RoomGiftRecordViewHolder(RoomRecordItemView roomRecordItemView) {
        super(roomRecordItemView);
        Intrinsics.checkParameterIsNotNull(roomRecordItemView, "view");
        this.view = roomRecordItemView;
    }

    public final RoomRecordItemView getView() {
        return this.view;
    }
}
