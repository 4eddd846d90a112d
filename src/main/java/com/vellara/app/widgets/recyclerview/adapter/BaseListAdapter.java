/*
 * Generic RecyclerView adapter over a lazily created ArrayList of T. Each mutator changes the list
 * and then sends a matching notify call. onBindViewHolder fetches the item at the position and
 * passes it to the subclass's bindItem, and subclasses also supply onCreateViewHolder.
 */
package com.vellara.app.widgets.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * ArrayListProvider builds the list on the first getItems call, and that same list is reused
     * after that.
     */
    private final Lazy itemsLazy = LazyKt.lazy((Function0) ArrayListProvider.INSTANCE);

    public abstract void bindItem(ItemViewHolder viewHolder, T item, int position);

    public void bindPosition(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        bindItem(viewHolder, getItems().get(position), position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        bindPosition(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final T getItem2(int position) {
        return getItems().get(position);
    }

    public final void clear2() {
        getItems().clear();
        notifyDataSetChanged();
    }

    public final void setItems(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        getItems().clear();
        getItems().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 5 items, appending 3 places them at indices 5 to 7 and reports
     * notifyItemRangeInserted(5, 3); an empty list returns before any notify.
     */
    public final void appendItems(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (list.isEmpty()) {
            return;
        }
        int itemCount = getItems().size();
        getItems().addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
    }

    public final void addItem(T item) {
        int position = getItems().size();
        getItems().add(item);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * position must lie from 0 to the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public final void insertItem(T item, int position) {
        getItems().add(position, item);
        notifyItemRangeInserted(position, 1);
    }

    public final void removeItem(int position) {
        getItems().remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller that changes it directly must send its own notify call.
     */
    protected final ArrayList<T> getItems() {
        return (ArrayList) itemsLazy.getValue();
    }

}
