/*
 * Keeps the ChargeItemView that is the row, as a typed field, so the adapter can call setSelected
 * and setItem on it without casting itemView.
 */
package com.talrelin.miya.charge.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.charge.widget.ChargeItemView;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeHolder extends RecyclerView.ViewHolder {
    private final ChargeItemView view;

    public final ChargeItemView getView() {
        return this.view;
    }

    public ChargeHolder(ChargeItemView view) {
        // The same view becomes the holder's itemView, so the field and itemView always refer to
        // one object.
        super((View)view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
