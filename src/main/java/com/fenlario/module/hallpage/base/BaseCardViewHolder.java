package com.fenlario.module.hallpage.base;

import android.view.View;

import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;

/**
 * Holder of a hall card's item: finds its views once, binds an item of the card's list, and is
 * told when its adapter's owner is destroyed.
 */
public abstract class BaseCardViewHolder<T> extends HallBaseViewHolder<T> {

    public BaseCardViewHolder(View itemView) {
        super(itemView);
    }

    public void onDestroy() {
    }
}
