/*
 * Holds one RoomModeItemView as a RecyclerView row so the adapter can reach it through getView
 * when binding. The constructor rejects a null view after passing it to the superclass.
 */
package com.garradex.miya.service.room.template.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.template.view.RoomModeItemView;

import kotlin.jvm.internal.Intrinsics;

public final class RoomModeViewHolder extends RecyclerView.ViewHolder {
    private final RoomModeItemView view;

    public RoomModeViewHolder(RoomModeItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final RoomModeItemView getView() {
        return this.view;
    }
}
