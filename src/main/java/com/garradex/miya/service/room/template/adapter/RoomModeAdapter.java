/*
 * Shows an array of room mode items in a RecyclerView, with one RoomModeItemView per row.
 * onCreateViewHolder builds a fresh view and gives it the adapter's current click callback.
 * onBindViewHolder then passes the item at the row's position to that view through updateView. The
 * constructor rejects a null item array or game array, and the item array alone sets the row
 * count.
 */
package com.garradex.miya.service.room.template.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.template.view.RoomModeItemView;

import app.proto.ChairMessages.RoomModeItem;
import app.proto.GameProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoomModeAdapter extends RecyclerView.Adapter<RoomModeViewHolder> {
    private final GameProto.GameInfo[] gameList;
    private final RoomModeItem[] list;
    private Function1<? super RoomModeItem, Unit> onItemClick;
    private final RoomModeItem useRoomPattern;

    public RoomModeAdapter(RoomModeItem[] list, GameProto.GameInfo[] gameList, RoomModeItem useRoomPattern) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(gameList, "gameList");
        this.list = list;
        this.gameList = gameList;
        this.useRoomPattern = useRoomPattern;
    }

    @Override
    public RoomModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "p0");
        RoomModeItemView.Companion companion = RoomModeItemView.Companion;
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "p0.context");
        RoomModeItemView view = new RoomModeItemView(context);
        // The callback is copied when the view is created, so setOnItemClick must run before the
        // RecyclerView first creates rows. A later call does not reach views that already exist,
        // and a null callback leaves their taps with no listener.
        view.setOnItemClick(this.onItemClick);
        return new RoomModeViewHolder(view);
    }

    /**
     * The cast is unchecked: the field accepts a consumer of any supertype, and erasure means the
     * narrower return type is never checked at runtime.
     */
    @SuppressWarnings("unchecked")
    public final Function1<RoomModeItem, Unit> getOnItemClick() {
        return (Function1<RoomModeItem, Unit>) this.onItemClick;
    }

    @Override
    public void onBindViewHolder(RoomModeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "p0");
        // Positions run from 0 to getItemCount() - 1, so direct indexing stays in bounds. Views
        // are reused across positions, so updateView has to set every child from the new item.
        RoomModeItem item = this.list[position];
        holder.getView().updateView(item);
    }

    public final void setOnItemClick(Function1<? super RoomModeItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.list.length;
    }
}
