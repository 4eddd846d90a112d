/*
 * Base for single-type vlayout delegate adapters: a subclass passes in a layout helper, a layout
 * resource and one view type, and the adapter inflates that layout for every row while keeping the
 * rows in its own list. setItems replaces that list and refreshes, and getItemCount reports its
 * size. playerId lets subclasses ask, through isSelf, whether the rows belong to the signed-in
 * user's profile. Binding is empty here, so subclasses override onBindViewHolder to fill rows.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLayoutAdapter<T> extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper layoutHelper;
    protected int layoutId;
    protected int viewType;
    protected long playerId;

    /**
     * setItems copies into this list rather than keeping the caller's list, but getItems hands
     * back this same instance. Outside edits therefore change the rows without any refresh until a
     * notify call is made.
     */
    protected List<T> items = new ArrayList<>();
    private ClickThrottle clickGuard = new ClickThrottle();

    public BaseLayoutAdapter(LayoutHelper layoutHelper, int layoutId, int viewType, long playerId) {
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.playerId = playerId;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions out of range, including negatives, give null rather than throwing.
     */
    public T getItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * True when playerId equals the id of the master profile in the current user session; the
     * session is fetched from the service registry on every call.
     */
    protected boolean isSelf() {
        return playerId == ServiceLocator.getService(IUserService.class)
                .getUserSession()
                .getMasterProfile()
                .getId();
    }

    protected boolean isFastClick(Object target) {
        return clickGuard.isFastClick(target);
    }

}
