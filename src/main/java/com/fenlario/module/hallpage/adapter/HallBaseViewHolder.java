/*
 * Base RecyclerView holder that runs the subclass's initView during construction; bindData gets
 * the whole list plus a position and does nothing by default.
 */
package com.fenlario.module.hallpage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract  class HallBaseViewHolder<T> extends RecyclerView.ViewHolder  {



    public HallBaseViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View view);

    public void bindData(List<T> items, final int position){}

}
