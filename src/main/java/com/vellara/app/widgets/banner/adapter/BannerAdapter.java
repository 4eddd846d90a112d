/*
 * Adapts a list of banner items to the RecyclerView inside ViewPager2. Creating a holder goes to
 * onCreateHolder, and binding goes to onBindView, which also gets the total count. When a banner
 * listener is set, each bind puts a click handler on the item view that reports the bound data and
 * the holder's position at tap time.
 */
package com.vellara.app.widgets.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.widgets.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner's items: the list given (kept, not copied, so that a caller changing it and notifying
 * is shown), each made and bound by the subclass.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatas;
    private OnBannerListener<? super T> bannerListener;

    public BannerAdapter(List<T> datas) {
        // The given list is kept as is, not copied; null becomes an empty list.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public void setOnBannerListener(OnBannerListener<? super T> listener) {
        bannerListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = mDatas.get(position);
        onBindView(holder, data, position, mDatas.size());
        // A listener set later applies only to views bound after it; views already bound keep
        // their earlier handler, or none.
        if (bannerListener != null) {
            // data is the item captured at bind time, while the position is read only when the
            // view is tapped.
            holder.itemView.setOnClickListener(v -> bannerListener.OnBannerClick(data, holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
