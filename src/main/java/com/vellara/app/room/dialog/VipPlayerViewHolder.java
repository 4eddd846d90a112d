/*
 * Wraps a ChargeItemView as a RecyclerView row holder and keeps a typed reference, so the adapter
 * can call bind on it without casting itemView.
 */
package com.vellara.app.room.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.room.view.ChargeItemView;

public final class VipPlayerViewHolder extends RecyclerView.ViewHolder {

    private final ChargeItemView view;

    public final ChargeItemView getView() {
        return this.view;
    }

    public VipPlayerViewHolder(ChargeItemView view) {
        super((View) view);
        this.view = view;
    }
}
