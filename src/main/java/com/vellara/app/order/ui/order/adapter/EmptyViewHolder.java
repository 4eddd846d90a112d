/*
 * Holds a plain view as a RecyclerView row without binding any data; construction only null-checks
 * the view.
 */
package com.vellara.app.order.ui.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
