/*
 * Holds the rows in mDataList and wires each holder's row view to the click and long-click
 * listeners once, when the holder is made. Subclasses create holders in customViewHolder and do
 * the binding in onBindViewHolder. setItems replaces every row with a full refresh, while
 * appendItems adds rows at the end with a range insert, so only the new rows are announced.
 * Listeners can be set or changed at any time, because the row handlers read the fields when a tap
 * happens.
 */
package com.vellara.app.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses make the holders in customViewHolder and
 * bind them in onBindViewHolder; a tap on a row goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener<T> mItemClickListener;
    protected OnItemLongClickListener<T> mItemLongClickListener;

    public abstract VH customViewHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = customViewHolder(parent, viewType);
        // Set per holder, not per bind; the position is read at tap time, so a recycled or moved
        // holder reports the row it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION (-1) while the holder is being removed or
                // layout is pending, and the size check covers a list changed without notifying;
                // such taps are dropped.
                if (mItemClickListener != null && position >= 0 && position < mDataList.size()) {
                    mItemClickListener.onItemClick(mDataList.get(position), position, v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemLongClickListener == null || position < 0 || position >= mDataList.size()) {
                    // Returning false tells the view the long press was not consumed.
                    return false;
                }
                mItemLongClickListener.onItemLongClick(v, mDataList.get(position), position);
                return true;
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        // The live list, not a copy; changing it directly needs a matching notify call by the
        // caller.
        return mDataList;
    }

    public void setItems(List<T> items) {
        mDataList.clear();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        // A null or empty list returns without any notify call.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: 5 rows held and 3 appended gives notifyItemRangeInserted(5, 3), covering rows 5
        // to 7.
        int start = mDataList.size();
        mDataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.mItemLongClickListener = listener;
    }

    public abstract static class OnItemClickListener<T> {
        public abstract void onItemClick(T item, int position, View view);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View itemView, T data, int position);
    }
}
