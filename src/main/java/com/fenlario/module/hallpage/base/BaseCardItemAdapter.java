/*
 * Base adapter for the items of one hall card. It holds a list of items, builds view holders
 * through subclass hooks, binds each holder from that list and, when a listener is set, attaches a
 * click handler that passes the clicked item to it. On construction it looks up a lifecycle owner
 * and registers itself as an observer, so that the owner's destroy event drops the listener, the
 * context and the last created holder. Layout comes from a vlayout margin helper with equal left
 * and right margins. The replace, add and clear methods each change the list and then send the
 * matching adapter notification.
 */
package com.fenlario.module.hallpage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalvenix.core.ui.baseview.LifecycleOwnerFinder;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A hall card's item adapter (HallCardAdapter's items, list and layout) that follows the lifecycle
 * of the page that shows it.
 */
public abstract class BaseCardItemAdapter<VH extends BaseCardViewHolder, T> extends HallCardAdapter<VH, T> implements LifecycleObserver {
    /**
     * Only the most recently created holder is kept: onCreateViewHolder overwrites it, and
     * onDestroy tears down just this one.
     */
    private VH mViewHolder;
    private LifecycleOwner lifecycleOwner;

    public BaseCardItemAdapter(Context mContext) {
        this(mContext, 0);
    }

    public BaseCardItemAdapter(Fragment mFragment) {
        this(mFragment, 0);
    }

    public BaseCardItemAdapter(Context mContext, int layouRes) {
        super(mContext, layouRes);
        // When no owner is found the adapter is not registered, so onDestroy then runs only if it
        // is called directly.
        this.lifecycleOwner = LifecycleOwnerFinder.instance.findLifecycleOwner(mContext);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public BaseCardItemAdapter(Fragment mFragment, int layouRes) {
        super(mFragment.getActivity(), layouRes);
        // The context passed up is the fragment's activity, but the owner is looked up from the
        // fragment itself, not from the activity.
        this.lifecycleOwner = LifecycleOwnerFinder.instance.findLifecycleOwner(mFragment);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // With the listener cleared, later binds attach no click handler.
        onItemClickListener = null;
        mContext = null;
        if (mViewHolder != null) {
            mViewHolder.onDestroy();
        }
        mViewHolder = null;
        // A second call skips this block because the owner is already null.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    public interface ItemClickListener<T> extends HallCardAdapter.OnItemClickListener<T> {
        void onItemClick(T tabRectBean);
    }

    public ItemClickListener onItemClickListener;

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected View getItemView() {
        return LayoutInflater.from(mContext).inflate(layouRes, null, false);
    }

    protected View getItemView(ViewGroup parent) {
        return LayoutInflater.from(mContext)
                .inflate(layouRes, parent, false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        MarginLayoutHelper layoutHelper = createMarginLayoutHelper();
        // Margins are left, top, right and bottom, so a horizontal margin of 12 gives 12, 0, 12,
        // 0.
        layoutHelper.setMargin(getHorMargin(), 0, getHorMargin(), 0);
        return layoutHelper;
    }

    /**
     * Subclasses override this to change the side margin, or createMarginLayoutHelper to change
     * the kind of layout.
     */
    public int getHorMargin() {
        return DEFAULT_HORIZONTAL_MARGIN;
    }

    public MarginLayoutHelper createMarginLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.bindData(mDatas, position);
        // The listener is read at bind time, so one set later applies only to holders bound after
        // that.
        if(onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; if the list has shrunk to 2 items and the
                    // captured position is 4, the click is ignored instead of throwing.
                    if(position < mDatas.size()){
                        onItemClickListener.onItemClick(mDatas.get(position));
                    }
                }
            });
        }
    }

    /**
     * 创建 Holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mViewHolder != null) {
            mViewHolder = null;
        }
        // The parent-aware hook is tried first and returns null by default, so subclasses that
        // implement only the no-argument getViewHolder fall through to it.
        mViewHolder = (VH) getViewHolder(parent);
        if (mViewHolder == null) {
            mViewHolder = (VH) getViewHolder();
        }
        return mViewHolder;
    }

    public abstract BaseCardViewHolder getViewHolder();

    public BaseCardViewHolder getViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Replaces the whole list and redraws every item; updateAll does the same.
     */
    public void replaceAll(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void updateAll(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void add(T mCategoryTabBean) {
        int count = mDatas.size();
        mDatas.add(mCategoryTabBean);
        // Notifies from the old size: with 3 items, adding one reports an insert at 3 of length 1.
        notifyItemRangeInserted(count, mDatas.size() - count);
    }

    public void addAll(int position, List<T> list) {
        // position must lie between 0 and the current size, or the list's addAll throws.
        mDatas.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void addAll(List<T> list) {
        int count = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(count, mDatas.size() - count);
    }

    /**
     * Stores the bean without touching the item list, unlike setHallModBean.
     */
    public void setHallModBeanOnly(HallModBean mHallModBean) {
        this.mHallModBean = mHallModBean;
    }
    public HallModBean getHallModBean() {
        return mHallModBean;
    }

    public void setHallModBean(HallModBean mHallModBean) {
        this.mHallModBean = mHallModBean;
        // mHallModBean must not be null here, since getBeanList is called on it; its list is cast
        // unchecked to List<T>.
        replaceAll((List<T>) mHallModBean.getBeanList());
    }
}
