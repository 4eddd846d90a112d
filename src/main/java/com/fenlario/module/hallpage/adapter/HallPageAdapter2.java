/*
 * Builds a vlayout DelegateAdapter for the hall page out of HallModBean modules. Each bean's
 * module type selects a factory class, looked up first in this adapter's own registrations and
 * then in the shared HallStyleRegistry, and that class decides which child adapters get added.
 * setData replaces all children and appendData adds after the current ones; both go through
 * addItems, which needs the context that clearContext nulls. SingleViewAdapter and the shared
 * creator wrap a ready-made view as a one-item child.
 */
package com.fenlario.module.hallpage.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;
import com.dalvenix.core.crash.CrashProxy;


import java.util.List;
import java.util.Objects;

public final class HallPageAdapter2 extends DelegateAdapter {

    /**
     * Beans with no factory class in either map are skipped, and nothing is added once the context
     * is null. Any exception, including ones from reflective construction or a failing cast,
     * reaches the caller unchanged, and children added before it stay in place.
     */
    private final void addItems(List<HallModBean> list) {
        try {
            if (this.context != null) {
                for (HallModBean hallModBean : list) {
                    Class cls = this.factories.get(hallModBean.getModuleType());

                    //获取sdk以外的布局样式
                    if (cls == null) {
                        cls = HallStyleRegistry.Companion.getRegistry().getFactory(hallModBean.getModuleType());
                    }

                    // A card factory is built through its Context constructor only to read its
                    // horizontal margin; the child adapter is then given the class itself and the
                    // bean.
                    if (cls != null && BaseHallCardFactory.class.isAssignableFrom(cls)) {
                        // The factory kind (card factories built with a context), hosted as BaseMultiAdapter hosts it.
                        BaseHallCardFactory card = (BaseHallCardFactory) cls.getDeclaredConstructor(Context.class).newInstance(this.context);
                        com.fenlario.module.hallpage.ui.home.tab.adapter.TabSimpleAdapter cardAdapter = new com.fenlario.module.hallpage.ui.home.tab.adapter.TabSimpleAdapter(this.context);
                        cardAdapter.registerFactory(hallModBean.getModuleType(), cls);
                        cardAdapter.setHorMargin(card.getHorMargin());
                        cardAdapter.setHallModBean(hallModBean);
                        addAdapter(cardAdapter);
                    } else if (cls != null) {

                        // Other classes need an accessible no-arg constructor and must be
                        // HallCallbackHolder, or the cast throws ClassCastException.
                        Object obj = cls.newInstance();
                        HallCallbackHolder factory = (HallCallbackHolder) obj;

                        // Sub-adapter mode adds the whole createSubAdapters list first, then the
                        // single createSubAdapter result when it is not null, so a factory may
                        // supply either or both.
                        if (factory.useSubAdapter()) {
                            addAdapters(factory.createSubAdapters(this.context, hallModBean));
                            DelegateAdapter.Adapter createSubAdapter = factory.createSubAdapter(this.context, hallModBean);

                            if (createSubAdapter != null) {
                                addAdapter(createSubAdapter);

                            }

                        } else {
                            // Only this adapter's own registrations are copied into the simple
                            // adapter, not the registry's, and the adapter holds just this one
                            // bean.
                            TabSimpleAdapter tabSimpleAdapter = new TabSimpleAdapter();
                            int size = this.factories.size();
                            for (int i = 0; i < size; i++) {
                                int keyAt = this.factories.keyAt(i);
                                tabSimpleAdapter.registerFactory(keyAt, (Class) this.factories.get(keyAt));

                            }
                            tabSimpleAdapter.setMargin(factory.getHorMargin());
                            tabSimpleAdapter.addItem(hallModBean);
                            addAdapter(tabSimpleAdapter);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached with a returned value.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Maps module type to factory class and is filled by registerFactory; a later call with the
     * same type replaces the earlier class.
     */
    private final SparseArray<Class<? extends HallCallbackHolder>> factories;
    private Context context;


    /**
     * z goes unchanged to the DelegateAdapter constructor; the factory map starts empty, so beans
     * resolve only through the registry until registerFactory is called.
     */
    public HallPageAdapter2(Context context, boolean z, VirtualLayoutManager virtualLayoutManager) {
        super(virtualLayoutManager, z);
        this.context = context;

        this.factories = new SparseArray<>();

    }

    public final void registerFactory(int i, Class<? extends HallCallbackHolder> cls) {
        this.factories.put(i, cls);

    }


    /**
     * Children are cleared before rebuilding. An exception from notifyDataSetChanged is reported
     * to CrashProxy and swallowed, while one from addItems propagates after the clear, leaving
     * only what was built so far.
     */
    public final void setData(List<HallModBean> list) {
        clear();

        addItems(list);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }
    }

    /**
     * The inserted range starts at the old count: with 5 items before and the new children adding
     * 3, this notifies (5, 3).
     */
    public final void appendData(List<HallModBean> list) {
        int itemCount = getItemCount();
        addItems(list);
        notifyItemRangeInserted(itemCount, getItemCount() - itemCount);
    }

    /**
     * Each child is also told about the RecyclerView, in index order, after the parent has handled
     * it; onDetachedFromRecyclerView mirrors this.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int adapterCount = getAdaptersCount();
        for (int i = 0; i < adapterCount; i++) {

            DelegateAdapter.Adapter adapter = findAdapterByIndex(i);
            if (adapter != null) {
                adapter.onAttachedToRecyclerView(recyclerView);
            }
        }

    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        int adapterCount = getAdaptersCount();
        for (int i = 0; i < adapterCount; i++) {

            DelegateAdapter.Adapter adapter = findAdapterByIndex(i);
            if (adapter != null) {

                adapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }

    /**
     * After this, setData clears the children and adds none, and appendData adds nothing.
     */
    public final void clearContext() {
        this.context = null;
    }

    // Rethrows checked exceptions (e.g. from newInstance()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the ready-made view of a SingleViewAdapter; initView does nothing because the view is
     * built before it is wrapped.
     */
    public static final class PlaceholderViewHolder extends HallBaseViewHolder<Objects> {
        public PlaceholderViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
        }
    }

    /**
     * Presents one prebuilt view as a single-item child: every created holder wraps that same
     * view, and binding does nothing.
     */
    public static final class SingleViewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final LayoutHelper layoutHelper;
        private final View view;

        public LayoutHelper onCreateLayoutHelper() {
            return this.layoutHelper;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PlaceholderViewHolder(this.view);
        }

        public int getItemCount() {
            return 1;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        }

        public SingleViewAdapter(View view, LayoutHelper layoutHelper) {
            this.view = view;
            this.layoutHelper = layoutHelper;
        }

        public SingleViewAdapter(View view, LayoutHelper layoutHelper, int i, Object marker) {
            // Bit 2 of i means layoutHelper was omitted and a new SingleLayoutHelper is used. Creator.create
            // passes 2 with null, so the null never reaches onCreateLayoutHelper.
            this(view, (i & 2) != 0 ? new SingleLayoutHelper() : layoutHelper);
        }
    }

    public static final class Creator {
        private Creator() {
        }

        public Creator(Object marker) {
            this();
        }

        /**
         * Wraps a prebuilt view in a one-item child that has its own new SingleLayoutHelper.
         */
        public final DelegateAdapter.Adapter<? extends RecyclerView.ViewHolder> create(View view) {
            return new SingleViewAdapter(view, null, 2, null);
        }
    }

    public static final Creator creator = new Creator(null);
}
