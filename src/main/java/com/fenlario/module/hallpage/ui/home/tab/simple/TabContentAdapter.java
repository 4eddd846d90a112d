/*
 * Wraps a vlayout DelegateAdapter in a plain RecyclerView adapter and adds at most one header row
 * before its items and one footer row after them. Each row is either the header view, the footer
 * view or an item of the wrapped adapter, decided from the position and the two view counts.
 * Creation, binding and the attach, detach and recycle callbacks of item rows go to the wrapped
 * adapter; header and footer rows use the base RecyclerView.Adapter behaviour, chosen by holder
 * class. setData and appendData pass hall data to the wrapped adapter and refresh the whole list.
 * After release the wrapped adapter and both views are gone, and every method acts as if the list
 * were empty.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.adapter.HallPageAdapter2;
import com.fenlario.module.hallpage.base.BaseMultiAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import java.util.List;

/**
 * 包装{@link HallPageAdapter2}，并在其前后添加头部和底部视图。
 * The wrapped list is a HallPageAdapter2 (hall cards) or a BaseMultiAdapter (cards made by card
 * factories, such as the community's).
 */
public final class TabContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter; it is null after release, and every method then treats it as having no
     * items, view type 0 and nothing to forward.
     */
    private DelegateAdapter adapter;
    /**
     * View type kept for the header; getItemViewType and onCreateViewHolder test it before asking
     * the wrapped adapter, so a wrapped item using the same number would get a header holder.
     */
    private final int headerType;

    /**
     * When null, headerCount is 0 and the list has no header row.
     */
    private View headerView;

    private final int footerType;

    /**
     * When null, footerCount is 0 and the list has no footer row.
     */
    private View footerView;

    public TabContentAdapter(DelegateAdapter adapter) {
        this.adapter = adapter;
        headerType = 69905;
        footerType = 69906;
    }

    /**
     * Passing null removes the footer row; the full refresh is needed because the item count
     * changes by one.
     */
    public final void setFooterView(View view) {
        this.footerView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with both views set and 3 wrapped items: the count is 5, position 0 is the
        // header, and position 4 is the footer because 5 - 4 = 1 is within footerCount.
        if (isHeaderPosition(position)) {
            return headerType;
        }
        if (isFooterPosition(position)) {
            return footerType;
        }
        DelegateAdapter adapter = this.adapter;
        return adapter != null ? adapter.getItemViewType(position) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == this.headerType) {
            // The same header View object is handed to every new holder, so it is first detached
            // from any earlier parent, since a View that already has a parent cannot be added to
            // the list again.
            removeFromParent(headerView);
            // A blank View takes the header's place if the header was cleared between the type
            // lookup and holder creation, because this method must not return null.
            holder = new HeaderViewHolder(headerView == null ? new View(parent.getContext()) : headerView);
        } else if (viewType == this.footerType) {
            removeFromParent(footerView);
            holder = new FooterViewHolder(footerView == null ? new View(parent.getContext()) : footerView);
        } else {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                holder = adapter.onCreateViewHolder(parent, viewType);
                if (holder != null) {
                    return holder;
                }
            }
            // Reached when the wrapped adapter is released or returns no holder; a
            // FooterViewHolder is used so that later lifecycle callbacks for it skip the wrapped
            // adapter.
            holder = new FooterViewHolder(footerView == null ? new View(parent.getContext()) : footerView);
        }
        return holder;
    }

    /**
     * 将view从原父布局中移除，以便重新添加到列表中
     */
    private final void removeFromParent(View view) {
        ViewParent parent;
        // Only a ViewGroup parent can remove the view; an exception during removal is printed and
        // swallowed, and creation goes on.
        if (view != null && ((parent = view.getParent()) != null)) {
            if (parent instanceof ViewGroup) {
                try {
                    ((ViewGroup) parent).removeView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows bind nothing; their views are shown exactly as they were given.
        if (!this.isHeaderPosition(position) && !this.isFooterPosition(position)) {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onBindViewHolder(holder, position);
            }

        }
    }

    @Override
    public int getItemCount() {
        DelegateAdapter adapter = this.adapter;
        // The header and footer add one row each only when their view is non-null.
        return (adapter != null ? adapter.getItemCount() : 0) + this.headerCount() + this.footerCount();
    }

    private final boolean isHeaderPosition(int position) {
        return position < this.headerCount();
    }

    private final boolean isFooterPosition(int position) {
        // With a footer set, only the last position matches; without one footerCount is 0 and no
        // valid position passes, because getItemCount - position is always at least 1.
        return this.getItemCount() - position <= this.footerCount();
    }

    private final int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private final int footerCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * 释放内部的{@link HallPageAdapter2}以及头部和底部视图的引用。
     */
    public final void release() {
        DelegateAdapter adapter = this.adapter;
        // Only a HallPageAdapter2 has its context cleared; any other wrapped adapter is simply
        // dropped.
        if (adapter instanceof HallPageAdapter2) {
            ((HallPageAdapter2) adapter).clearContext();
        }
        this.adapter = null;
        this.headerView = null;
        this.footerView = null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        DelegateAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        DelegateAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

    }

    /**
     * A wrapped adapter of any other type ignores the data, but the list is still refreshed.
     */
    public final void appendData(List<HallModBean> data) {
        DelegateAdapter adapter = this.adapter;
        if (adapter instanceof HallPageAdapter2) {
            ((HallPageAdapter2) adapter).appendData(data);
        } else if (adapter instanceof BaseMultiAdapter) {
            ((BaseMultiAdapter) adapter).appendData(data);
        }

        notifyDataSetChanged();
    }

    public final void setData(List<HallModBean> data) {
        DelegateAdapter adapter = this.adapter;
        if (adapter instanceof HallPageAdapter2) {
            ((HallPageAdapter2) adapter).setData(data);
        } else if (adapter instanceof BaseMultiAdapter) {
            ((BaseMultiAdapter) adapter).setData(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base payload version calls the two-argument onBindViewHolder, which binds nothing
        // for header and footer rows.
        if (this.isHeaderPosition(position) || this.isFooterPosition(position)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onBindViewHolder(holder, position, payloads);
            }

        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        boolean result;
        // These callbacks carry no position, so the holder class decides the route; when released,
        // a failed item holder reports false, so it is not kept.
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            DelegateAdapter adapter = this.adapter;
            result = adapter != null ? adapter.onFailedToRecycleView(holder) : false;
        } else {
            result = super.onFailedToRecycleView(holder);
        }

        return result;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onViewAttachedToWindow(holder);
            }

        } else {
            super.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
            }

        } else {
            super.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder) && !(holder instanceof FooterViewHolder)) {
            DelegateAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onViewRecycled(holder);
            }

        } else {
            super.onViewRecycled(holder);
        }
    }

    /**
     * 通过position获取对应provider提供的view
     */
    public final View getProvidedView(Integer position) {
        // Returns null for a null or negative position, after release, when no sub-adapter covers
        // the position, or when the covering sub-adapter is not a TabViewProvider.
        if(position != null) {
            if (position >= 0) {
                DelegateAdapter adapter = this.adapter;
                com.alibaba.android.vlayout.DelegateAdapter.Adapter itemVlayout =
                        null;

                Pair itemPair;
                if (adapter != null
                        && ((itemPair = adapter.findAdapterByPosition(position)) != null)) {
                    // The second element of the pair from findAdapterByPosition is the sub-adapter
                    // that owns the position.
                    itemVlayout = (com.alibaba.android.vlayout.DelegateAdapter.Adapter) itemPair.second;
                }

                if ((itemVlayout != null) && (itemVlayout instanceof TabViewProvider)) {
                    return ((TabViewProvider) itemVlayout).getView();
                }
            }
        }

        // provider view不存在
        return null;
    }

    /**
     * Marker holder types; the lifecycle callbacks use their class to keep header and footer rows
     * away from the wrapped adapter.
     */
    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
