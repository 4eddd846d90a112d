/*
 * Supplies a RecyclerView with one ChargeItemView row per ChargeItem in the given list and tracks
 * which single row is shown as selected. createHolder wraps a new ChargeItemView in a
 * ChargeHolder, and binding marks a row selected only when its position equals selectedPosition
 * before handing it the item. setSelectedPosition only stores the index, so no row changes its
 * look until it is bound again.
 */
package com.talrelin.miya.charge.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.talrelin.miya.charge.widget.ChargeItemView;

import kotlin.jvm.internal.Intrinsics;

import proto.message.ConfigProto;

import java.util.ArrayList;

public final class ChargeAdapter extends BaseRecyclerAdapter<ConfigProto.ChargeItem, RecyclerView.ViewHolder> {

    private final ArrayList<ConfigProto.ChargeItem> chargeList;
    private int selectedPosition;

    public ChargeAdapter(ArrayList<ConfigProto.ChargeItem> chargeList) {

        this.chargeList = chargeList;
        // The base adapter reports clicks on the rows of its own list, which is this same list.
        this.mDataList = chargeList;
        // No position equals -1, so at first no row is drawn as selected.
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ChargeHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that bindItem indexes, so every position it asks for
        // exists.
        return chargeList.size();
    }

    public void bindItem(ChargeHolder holder, int position) {

        ChargeHolder chargeHolder = holder;
        Intrinsics.checkParameterIsNotNull(chargeHolder, "holder");
        // This must run before setItem, because setItem reads isSelected() to pick the background
        // and text colors; swapped, a row would be styled by its previous selection.
        chargeHolder.getView().setSelected(this.selectedPosition == position);
        chargeHolder.getView().setItem(this.chargeList.get(position));
        boolean chargeSelected = chargeHolder.getView().isSelected();

    }

    public ChargeHolder createHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return new ChargeHolder(new ChargeItemView(context));
    }

    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }
}
