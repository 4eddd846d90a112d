/*
 * Base vlayout sub-adapter for the horizontal list inside a hall card. It keeps its own item list,
 * and every mutator changes that list and then sends the matching change notification. Rows are
 * laid out by a LinearLayoutHelper with equal left and right margins. Subclasses supply the holder
 * through getViewHolder(parent) or, failing that, getViewHolder(), and each holder binds itself
 * from the whole list and a position. An optional click listener receives the item bound at that
 * position.
 */
package com.fenlario.module.hallpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ClickThrottle;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class HallCardAdapter<VH extends HallBaseViewHolder, T> extends DelegateAdapter.Adapter<VH> {
    protected static final int TYPE_ROOM = 1;
    protected static final int TYPE_PLAYER = 2;
    /**
     * Sixteen dp converted to pixels once, when the class loads, using the application context.
     */
    public static final int DEFAULT_HORIZONTAL_MARGIN = DensityUtil.dp2px(BaseApp.getContext(), 16.0F);

    public Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Holds only the most recently created holder; onDestroy drops it along with the context and
     * listener.
     */
    private VH mViewHolder;
    public HallModBean mHallModBean;
    protected ClickThrottle mLimitClickUtils = new ClickThrottle();
    protected int layouRes;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener<T> {

        void onItemClick(T bean);

    }

    public HallCardAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public HallCardAdapter(Context mContext, int layouRes) {
        this.mContext = mContext;
        this.layouRes = layouRes;

    }

    /**
     * After this, mContext is null, so getItemView and the subclasses' holder creation must not
     * run again.
     */
    public void onDestroy() {
        onItemClickListener = null;
        mContext = null;
        mViewHolder = null;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract HallBaseViewHolder getViewHolder();

    public HallBaseViewHolder getViewHolder(ViewGroup parent) {
        return null;
    }

    protected View getItemView() {
        // Inflating with no parent means the root layout parameters of layouRes are not applied.
        return LayoutInflater.from(mContext).inflate(layouRes, null, false);
    }

    protected View getItemView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layouRes, parent, false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        MarginLayoutHelper layoutHelper = createMarginLayoutHelper();
        // Only left and right get margins, with top and bottom at 0; override
        // createMarginLayoutHelper to change the layout type.
        layoutHelper.setMargin(getHorMargin(), 0, getHorMargin(), 0);
        return layoutHelper;
    }

    public int getHorMargin() {
        return DEFAULT_HORIZONTAL_MARGIN;
    }

    public MarginLayoutHelper createMarginLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.bindData(mDatas, position);
        if (onItemClickListener != null) {
            // The listener is set only when one exists, and it reads the item at the position
            // captured when this bind ran.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(mDatas.get(position));
                }
            });
        }
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mViewHolder != null) {
            mViewHolder = null;
        }
        // viewType is ignored, so every row gets the same kind of holder. The parent-aware factory
        // is tried first, and the no-argument one is used when it returns null.
        mViewHolder = (VH) getViewHolder(parent);
        if (mViewHolder == null) {
            mViewHolder = (VH) getViewHolder();
        }
        return mViewHolder;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }


    public void replaceAll(List<T> beans) {
        mDatas.clear();
        mDatas.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * This behaves exactly like replaceAll: the list is swapped wholesale and a full refresh is
     * sent.
     */
    public void updateAll(List<T> beans) {
        mDatas.clear();
        mDatas.addAll(beans);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void add(T data) {
        int startPositon = mDatas.size();
        mDatas.add(data);
        // The notified count is the number of items added, so for one item it is 1, starting at
        // the old size.
        notifyItemRangeInserted(startPositon, mDatas.size() - startPositon);
    }

    public void addAll(int index, List<T> data) {
        // The index must lie between 0 and the current size, or addAll throws before any
        // notification.
        mDatas.addAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }

    public void addAll(List<T> date) {
        int startPositon = mDatas.size();
        mDatas.addAll(date);
        notifyItemRangeInserted(startPositon, mDatas.size() - startPositon);


    }

    public void setHallModBeanOnly(HallModBean hallModBean) {
        // Stores the bean without touching the displayed items, unlike setHallModBean.
        mHallModBean = hallModBean;
    }

    public void setHallModBean(HallModBean hallModBean) {
        mHallModBean = hallModBean;
        // The bean's list is cast unchecked to this adapter's item type and replaces every current
        // item.
        replaceAll((List<T>) mHallModBean.getList());

    }
}
