/*
 * Routes BaseListAdapter's convert straight to the abstract bind, so a subclass implements bind
 * with the same holder, item and position; only the constructors that take a Context are offered.
 */
package com.vellara.app.widgets.adapter;

import android.content.Context;

import java.util.List;

/**
 * BaseListAdapter whose rows are bound through bind.
 */
public abstract class ContextBindingAdapter<T> extends BaseListAdapter<T> {

    public ContextBindingAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public ContextBindingAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    public abstract void bind(ViewHolder holder, T item, int position);

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        bind(holder, item, position);
    }
}
