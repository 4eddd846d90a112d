/*
 * Shows a list of hall module beans as one linear vlayout section with equal left and right
 * margins. Each bean's view type selects a holder factory class from a key-to-class map, copied
 * from the registry's store at construction; the class is created by reflection and builds the
 * holder, and key 0 serves as the fallback. Binding hands the bean and this adapter to the cell
 * holder. Attaching a cell to the window posts a module request event and then binds it, while
 * detaching recycles it. setItems replaces the items and addItem appends one, each followed by the
 * matching change notification.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.BaseHallViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallApiConstants;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult.HallModRequest;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.FP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TabSimpleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements TabViewProvider {

    private final String tag = "TabSimpleAdapter";
    private final LinearLayoutHelper layoutHelper;
    /**
     * 16dp converted to pixels through the application context; it is the starting value of
     * margin.
     */
    private final int sidePadding = DensityUtil.dip2px(BaseApp.getContext(), 16.0f);
    /**
     * Maps a view type to the holder factory class for it. initFactories fills it from the
     * registry, registerFactory adds to it and release empties it.
     */
    private final SparseArray<Class<? extends HallCallbackHolder>> factories = new SparseArray();
    private List<HallModBean> items;
    private int margin;
    private RecyclerView recyclerView;
    /**
     * Applied to each cell holder on bind, so a change through setRecyclable reaches only holders
     * bound after it.
     */
    private boolean recyclable;
    private View view;

    public final List<HallModBean> getItems() {
        return this.items;
    }

    public TabSimpleAdapter() {

        this.items = new ArrayList();
        this.recyclable = true;
        this.layoutHelper = new LinearLayoutHelper();
        // Both sides start at 16dp until setMargin is called.
        this.margin = this.sidePadding;
        this.initFactories();
    }

    private final void initFactories() {
        // This runs from the constructor, before any RecyclerView observes the adapter, which
        // setHasStableIds requires; the ids come from getItemId.
        this.setHasStableIds(true);
        SparseArray factories = HallStyleRegistry.HallDataStore.getInstance().getFactories();
        // Cleared first so a repeated call keeps no stale keys. The copy goes entry by entry into
        // a separate array, so later registry changes do not reach this adapter.
        this.factories.clear();

        for (int i = 0; i < factories.size(); ++i) {
            int key = factories.keyAt(i);
            ((SparseArray) this.factories).put(key, factories.get(key));
        }

    }

    /**
     * After this, onCreateViewHolder finds no key 0 fallback and throws until factories are
     * registered again.
     */
    public final void release() {
        this.factories.clear();
        this.recyclerView = null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The margin is applied again whenever the helper is requested, on the left and right
        // only.
        this.layoutHelper.setMargin(this.margin, 0, this.margin, 0);
        return this.layoutHelper;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.layoutHelper.setMargin(this.margin, 0, this.margin, 0);
    }

    public final void registerFactory(
            int key,
            Class<? extends HallCallbackHolder> factory) {
        // A later call with the same key replaces the earlier factory.
        this.factories.put(key, factory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        try {
            // Example: view type 5 with no entry falls back to the key 0 factory, and with no key
            // 0 either a RuntimeException is thrown.
            Class factory = this.factories.get(viewType);
            RecyclerView.ViewHolder holder;
            if (factory != null) {
                // newInstance needs an accessible no-argument constructor on the factory class.
                holder = ((HallCallbackHolder) factory.newInstance()).create(parent);
                return holder;
            } else {
                Class emptyFactory = this.factories.get(0);
                if (emptyFactory == null) {
                    throw new RuntimeException(
                            "you must register factory you want to used!!");
                } else {
                    holder = ((HallCallbackHolder) emptyFactory.newInstance())
                            .create(parent);
                    return holder;
                }
            }
        } catch (Throwable thrown) {
            // Reflection failures and exceptions from create propagate as they are, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's view type must match a factory key, or the key 0 fallback is used.
        return this.items.get(position).getViewType();
    }

    public final void addItem(HallModBean data) {
        this.items.add(data);
        // The new item is at the last index: with 3 items before the call, position 3 is reported
        // inserted.
        this.notifyItemInserted(this.items.size() - 1);
    }

    public final void setItems(List<HallModBean> data) {
        this.items.clear();
        List<HallModBean> items = this.items;
        // Contents land in the adapter's own list. Since no diff is computed, the whole data set
        // is reported changed.
        List copy = FP.toList((Collection) data);
        items.addAll(copy);
        LogUtil.info("HallFun_TabSimplePresenter",
                "setItems notifyDataSetChanged--");
        this.notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        HallCallbackHolder.CellHolder cell;
        HallModBean data;
        if (holder instanceof HallCallbackHolder.CellHolder) {
            cell = (HallCallbackHolder.CellHolder) holder;
            // Each time a cell becomes visible, it requests data for its module by page id, tab id
            // and module name, which is null when the cell has no bean; the bind follows.
            HallModParam param = new HallModParam(
                    HallApiConstants.PAGE_ID,
                    HallApiConstants.TAB_ID, (data = cell.getData()) != null ? data.getModuleName() : null);
            EventBus.post(new HallModRequest(param));
            cell.onBind();
            String tag = this.tag;
            StringBuilder builder = (new StringBuilder()).append(
                    "AttachedToWindow=");
            data = cell.getData();
            LogUtil.info(tag, builder.append(
                    data != null ? data.getModuleName() : null)
                    .append(",position=")
                    .append(cell.getAdapterPosition()).toString());
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        HallCallbackHolder.CellHolder cell;
        String tag;
        StringBuilder builder;
        HallModBean data;
        if (holder instanceof HallCallbackHolder.CellHolder) {
            cell = (HallCallbackHolder.CellHolder) holder;
            // Pairs with the onBind done on attach.
            cell.onRecycle();
            tag = this.tag;
            builder = (new StringBuilder()).append("DetachedFromWindow=");
            data = cell.getData();
            LogUtil.info(tag, builder.append(
                    data != null ? data.getModuleName() : null)
                    .append(",position=")
                    .append(cell.getAdapterPosition()).toString());
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept until release clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        int i = 0;

        // Walks the children still attached and calls onRecycle on those that are
        // BaseHallViewHolder; other holder types are skipped.
        for (int childCount = recyclerView.getChildCount(); i < childCount; ++i) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(child);
            if (childHolder instanceof BaseHallViewHolder) {
                ((BaseHallViewHolder) childHolder).onRecycle();
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HallCallbackHolder.CellHolder) {
            // Set before binding so the holder's recycle flag follows the adapter setting.
            holder.setIsRecyclable(this.recyclable);
            HallModBean data = this.items.get(position);
            // The bean gets its current position before bind, so the cell can read it.
            data.setPosition(position);
            HallCallbackHolder.CellHolder cell = (HallCallbackHolder.CellHolder) holder;
            // The adapter itself is passed along with the bean.
            cell.bind(data, this);
            String tag = this.tag;
            StringBuilder builder = (new StringBuilder()).append(
                    "onBindViewHolder=");
            HallModBean boundData = cell.getData();
            LogUtil.info(tag, builder.append(
                    boundData != null ? boundData.getModuleName() : null).append(",position=").append(
                    position).toString());
        }

    }

    @Override
    public View getView() {
        // Null until setView is called.
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the bean instance, so an item keeps its id when it moves.
        return (long) System.identityHashCode(this.items.get(position));
    }

    // Rethrows the checked reflection exceptions of newInstance() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the checked throwable escapes without
        // wrapping. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
