/*
 * Feeds a list of ChargeItem entries into a RecyclerView, with one ChargeItemView per row. Every
 * created row view gets the same click callback. Each bound row is marked selected when its
 * position equals the position given at construction. setItems replaces the backing list reference
 * but does not itself notify the RecyclerView of the change.
 */
package com.vellara.app.room.dialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.room.view.ChargeItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import proto.message.ConfigProto;

import java.util.List;

public final class VipPlayerListAdapter extends RecyclerView.Adapter<VipPlayerViewHolder> {

    private  final long roomId;
    private final long targetUid;
    /**
     * Fixed for the adapter's lifetime. A value outside 0 to size-1, such as -1, leaves every row
     * unselected.
     */
    private final int selectedPosition;

    private List<ConfigProto.ChargeItem> itemList;

    private final Function1<ConfigProto.ChargeItem, Unit> onItemClick;


    @Override
    public VipPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VipPlayerViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    /**
     * Only swaps the reference; rows already on screen keep their old data until the adapter is
     * notified.
     */
    public final void setItems(List<ConfigProto.ChargeItem> items) {
        this.itemList = items;
    }

    @SuppressWarnings("unchecked")
    public VipPlayerListAdapter(List<ConfigProto.ChargeItem> list, long roomId, long targetUid, int seletcPosition, Function1<? super ConfigProto.ChargeItem, Unit> onItemClickCallback) {
        super();

        this.itemList = list;
        this.roomId = roomId;
        this.targetUid = targetUid;
        this.selectedPosition = seletcPosition;
        // The unchecked cast only narrows a consumer-side wildcard, so the stored callback can be
        // passed straight to setClickCallback.
        this.onItemClick = (Function1<ConfigProto.ChargeItem, Unit>) onItemClickCallback;
    }

    public VipPlayerViewHolder createItemHolder(ViewGroup parent, int type) {
        ChargeItemView view = new ChargeItemView(parent.getContext());
        // The callback is attached once per created view, and recycled views keep it across
        // rebinds.
        view.setClickCallback(this.onItemClick);
        return new VipPlayerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Both this and bindItem read itemList directly, so a null list from the constructor or
        // setItems fails here.
        return this.itemList.size();
    }

    public void bindItem(VipPlayerViewHolder holder, int position) {
        ConfigProto.ChargeItem item = this.itemList.get(position);
        // With selectedPosition 2, only the row bound at position 2 receives true.
        boolean selected = this.selectedPosition == position;
        holder.getView().bind(item, selected);
    }
}
