/*
 * Keeps its own copy of the rows in mData and serves them to a ListView or GridView. getView gets
 * the row's ViewHolder, either reused from convertView's tag or newly inflated from mLayoutId, and
 * hands it with the item to the subclass's convert. Every method that changes mData then calls
 * notifyDataSetChanged so the list redraws. The several replace-style names all go through
 * setData, which clears the rows before copying in the new ones.
 */
package com.vellara.app.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter: one layout a row, bound through convert with the row's ViewHolder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * May be null, since the two-argument list constructor passes null; getView then inflates with
     * the parent's context instead.
     */
    protected final Context mContext;
    protected final int mLayoutId;
    /**
     * The caller's list is copied in with addAll, not kept, so later changes to that list are not
     * shown until setData or addData runs again.
     */
    protected final List<T> mData = new ArrayList<>();

    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseListAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /** Rows inflated in the list's own context. */
    public BaseListAdapter(int layoutId, List<T> data) {
        this(null, layoutId, data);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when rows are inserted or removed before
        // them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext != null ? mContext : parent.getContext(), convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public List<T> getData() {
        return mData;
    }

    /** Shows list in place of the current rows. */
    public void setData(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        setData(list);
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException, as List.set does.
        mData.set(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Only the first element equal to item (by equals) is removed; when none matches, mData is
        // unchanged but the list is still notified.
        mData.remove(item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        remove(item);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
