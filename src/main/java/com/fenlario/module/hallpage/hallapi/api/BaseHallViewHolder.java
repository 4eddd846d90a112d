/*
 * Generic RecyclerView holder for hall rows: setData stores the item in the protected field, and
 * subclasses override the empty onBind and onRecycle hooks.
 */
package com.fenlario.module.hallpage.hallapi.api;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHallViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;

    public BaseHallViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(){};

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void onRecycle() {}
}
