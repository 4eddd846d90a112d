/*
 * Gives one vlayout section for a hall module card. setHallModBean swaps the whole item list for
 * one bean and redraws. Each bean's style id becomes its view type. onCreateViewHolder finds the
 * factory class registered for that style and builds it by reflection, passing the fragment if the
 * adapter has one, else the context. The factory then makes the holder, and binding hands each
 * holder its bean and this adapter.
 */
package com.fenlario.module.hallpage.ui.home.tab.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One vlayout section holding the card of one hall module: the factory registered for the
 * module's style builds the card's holder, with the fragment or context the adapter was made with.
 */
public final class TabSimpleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    private final Context context;
    /**
     * Maps a style id to its factory class. release empties this map, so styles must be registered
     * again before new holders can be made.
     */
    private final SparseArray<Class<? extends BaseHallCardFactory>> factories = new SparseArray<>();
    private final List<HallModBean> items = new ArrayList<>();
    private final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    /**
     * Read only in onCreateLayoutHelper, so a later setHorMargin shows only when vlayout asks for
     * the layout helper again.
     */
    private int horMargin = BaseCardItemAdapter.DEFAULT_HORIZONTAL_MARGIN;
    private View view;

    public TabSimpleAdapter(Fragment fragment) {
        this.fragment = fragment;
        // The context is read once, at construction.
        this.context = fragment.getActivity();
    }

    public TabSimpleAdapter(Context context) {
        this.fragment = null;
        this.context = context;
    }

    public void registerFactory(int style, Class<? extends BaseHallCardFactory> factory) {
        factories.put(style, factory);
    }

    public void setHorMargin(int horMargin) {
        this.horMargin = horMargin;
    }

    public void setHallModBean(HallModBean bean) {
        items.clear();
        items.add(bean);
        notifyDataSetChanged();
    }

    public List<HallModBean> getItems() {
        return items;
    }

    /** The content view of the card shown last. */
    public void registerView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Clears both the factories and the last registered view; the item list is kept.
     */
    public void release() {
        factories.clear();
        view = null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        layoutHelper.setMargin(horMargin, 0, horMargin, 0);
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Since the style id is the view type, RecyclerView reuses holders only among cards of the
        // same style.
        return items.get(position).getStyleId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseHallCardFactory> clazz = factories.get(viewType);
        if (clazz == null) {
            // A style with no factory, for example after release, stops with an exception that
            // names the style.
            throw new RuntimeException("no card factory registered for style " + viewType);
        }
        try {
            // The factory class needs an accessible constructor that takes a Fragment when a
            // fragment was given, or a Context otherwise. If there is none, the reflective error
            // is rethrown unchecked.
            BaseHallCardFactory factory = fragment != null
                    ? clazz.getDeclaredConstructor(Fragment.class).newInstance(fragment)
                    : clazz.getDeclaredConstructor(Context.class).newInstance(context);
            return factory.create(parent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof BaseHallCardFactory.CardViewHolder) {
            ((BaseHallCardFactory.CardViewHolder) holder).bind(items.get(position), this);
        }
    }
}
