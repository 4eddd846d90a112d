/*
 * Wraps an EntranceShowView as a RecyclerView row and keeps a typed reference to it, so an adapter
 * can call bind through getEntranceView without casting itemView.
 */
package com.vellara.app.user.ui.decorate.entrance;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceShowViewHolder extends RecyclerView.ViewHolder {
    private final EntranceShowView entranceView;

    public EntranceShowViewHolder(EntranceShowView entranceShowView) {
        super(entranceShowView);
        Intrinsics.checkParameterIsNotNull(entranceShowView, "view");
        this.entranceView = entranceShowView;
    }

    public final EntranceShowView getEntranceView() {
        return this.entranceView;
    }
}
