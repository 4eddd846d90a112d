/*
 * Builds the hall page list as a vlayout DelegateAdapter whose sections come from HallModBean
 * entries. Each bean's style id picks a card factory class, first from classes registered here and
 * then from HallStyleRegistry, and the class is instantiated by reflection. A factory either
 * supplies its own sub-adapters or is wrapped in a TabSimpleAdapter that copies this adapter's
 * registrations. setData rebuilds every section and appendData adds sections at the end. On
 * destroy the adapter drops its context and fragment, after which building sections throws.
 */
package com.fenlario.module.hallpage.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.ui.home.tab.adapter.TabSimpleAdapter;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.LifecycleOwnerFinder;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

/**
 * A multi-type adapter based on DelegateAdapter.
 */
public final class BaseMultiAdapter extends DelegateAdapter implements LifecycleObserver {
    /**
     * Single instance holding the view-wrapping helper used by fromView.
     */
    public static final Companion Companion = new Companion();

    /** A section that shows one fixed view. */
    public static Adapter<? extends RecyclerView.ViewHolder> fromView(View view) {
        // The view becomes a section of one item laid out by a SingleLayoutHelper.
        return Companion.wrapView(view);
    }

    private Context context;
    private Fragment fragment;

    private LifecycleOwner lifecycleOwner;
    /**
     * Style id to factory class; checked before the global registry and copied into every
     * TabSimpleAdapter created later.
     */
    private final SparseArray<Class<? extends BaseHallCardFactory>> factoryClasses;

    public BaseMultiAdapter(Context context, boolean hasConsistentItemType,VirtualLayoutManager layoutManager) {
        super(layoutManager, hasConsistentItemType);
        this.factoryClasses = new SparseArray<>();
        this.context = context;
        lifecycleOwner =  LifecycleOwnerFinder.instance.findLifecycleOwner(context);

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleObserver) this);
            }
        }
    }

    public BaseMultiAdapter(Fragment fragment, boolean hasConsistentItemType,VirtualLayoutManager layoutManager) {
        super(layoutManager, hasConsistentItemType);
        this.factoryClasses = new SparseArray<>();
        this.fragment = fragment;
        // A null fragment leaves both context and fragment null, so createAdapters then throws.
        this.context = fragment != null ? fragment.getActivity() : null;
        lifecycleOwner =  LifecycleOwnerFinder.instance.findLifecycleOwner(fragment);

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleObserver) this);
            }
        }
    }

    /**
     * Register the type of the factory to accommodate different types of items.
     */
    public final void registerFactory(int type, Class<? extends BaseHallCardFactory> factory) {
        // A later call with the same type replaces the earlier class; only sections built
        // afterwards use it.
        this.factoryClasses.put(type, factory);
    }

    public final void setData(List<HallModBean> data) {
        // Existing sections are cleared first so only this data is shown; an exception from the
        // notify is reported to CrashProxy rather than thrown.
        this.clear();
        createAdapters(data);

        try {
            this.notifyDataSetChanged();
        } catch (Exception e) {
            CrashProxy.postCatchedException(e);
        }
    }

    public final void appendData(List<HallModBean> data) {
        // The item count before appending marks where the new range starts: with 5 items before
        // and 3 items added by the new sections, notifyItemRangeInserted(5, 3); counts are items,
        // not beans, since one bean can add several.
        int position = this.getItemCount();

        createAdapters(data);

        this.notifyItemRangeInserted(position, this.getItemCount() - position);
    }

    private final void createAdapters(List<HallModBean> data) {
        // Fails fast after onDestroy or when neither source was given.
        if (context == null && fragment == null) {
            throw new RuntimeException("both context and fragment are null!");
        }

        for (HallModBean item : data) {
            // Local registration wins over the global registry; a bean whose style id is unknown
            // to both gets no section.
            Class<? extends BaseHallCardFactory> clazz = this.factoryClasses.get(item.getStyleId());
            if (null == clazz) {
                clazz = HallStyleRegistry.getInstance().getCardFactoryClass(item.getStyleId());
            }

            if (clazz == null) {
                continue;
            }
            Logger.log("clazz:" + clazz.getName());

            BaseHallCardFactory factory = null;

            try {
                // The constructor follows the source held here, Fragment when present and Context
                // otherwise; setAccessible allows non-public constructors.
                if (fragment != null) {
                    Constructor<? extends BaseHallCardFactory> constructor = clazz.getDeclaredConstructor(Fragment.class);

                    constructor.setAccessible(true);

                    factory = constructor.newInstance(fragment);
                } else {
                    Constructor<? extends BaseHallCardFactory> constructor = clazz.getDeclaredConstructor(Context.class);

                    constructor.setAccessible(true);

                    factory = constructor.newInstance(context);
                }
            } catch (Exception e) {
                // On any failure the parameter types of each declared constructor are logged, and
                // the bean is skipped.
                Constructor<?>[] constructors = clazz.getDeclaredConstructors();
                StringBuilder msgSb = new StringBuilder();

                for (Constructor<?> c : constructors) {
                    c.setAccessible(true);

                    Class<?>[] types = c.getParameterTypes();

                    for (Class<?> t : types) {
                        msgSb.append("type:" + t.getName() + ",");
                    }

                }

                Logger.log("clazz:" + clazz.getName() + "，constructor not found！constructor param types:" + msgSb + ",declaredConstructors size:" + constructors.length);

                continue;
            }


            // A sub-adapter factory may contribute both a list and a single sub-adapter; both are
            // added in that order.
            if (factory.useSubAdapter()) {
                List<Adapter> adapters = factory.createSubAdapters(item);
                if (adapters != null) {
                    addAdapters(adapters);
                } else {
                    Logger.log("adapters == null!");
                }
                Adapter adapter = factory.createSubAdapter(item);

                if (null != adapter) {
                    addAdapter(adapter);
                } else {
                    Logger.log("adapter == null!");
                }

            }else {
                // Otherwise the bean gets its own TabSimpleAdapter, and the factory instance only
                // supplies its horizontal margin.
                TabSimpleAdapter innerAdapter = null;
                if (fragment != null) {
                    innerAdapter = new TabSimpleAdapter(fragment);
                } else if (context != null) {
                    innerAdapter = new TabSimpleAdapter(context);
                } else {
                    throw new RuntimeException("both context and fragment is null!");
                }
                // Only classes registered on this adapter are copied, not those from
                // HallStyleRegistry.
                for (int i = 0, size = this.factoryClasses.size(); i < size; i++) {
                    int keyAt = this.factoryClasses.keyAt(i);
                    //get the object by the key.
                    Class<? extends BaseHallCardFactory> obj = factoryClasses.get(keyAt);
                    innerAdapter.registerFactory(keyAt, obj);
                }
                innerAdapter.setHorMargin(factory.getHorMargin());
                innerAdapter.setHallModBean(item);
                addAdapter((Adapter) innerAdapter);
            }


        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Attach is forwarded to every sub-adapter currently held, skipping null entries; detach
        // below does the same.
        for (int i = 0, size = this.getAdaptersCount(); i < size; ++i) {
            Adapter adapter = findAdapterByIndex(i);
            if (adapter != null) {
                adapter.onAttachedToRecyclerView(recyclerView);
            }

        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        for (int i = 0, size = this.getAdaptersCount(); i < size; ++i) {
            Adapter adapter = findAdapterByIndex(i);
            if (adapter != null) {
                adapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }

    /**
     * Clears both sources, so later setData or appendData calls throw, and stops observing the
     * owner.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.context = null;
        this.fragment = null;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver((LifecycleObserver) this);
            }
        }
        lifecycleOwner = null;
    }

    public static final class Companion {
        public final Adapter<? extends RecyclerView.ViewHolder> wrapView(View view) {
            return (Adapter<? extends RecyclerView.ViewHolder>) (new SingleItemSubAdapter(view));
        }

        private Companion() {
        }

    }

    /**
     * Holder that only wraps a view and sets nothing up.
     */
    public static final class EmptyHolder extends BaseCardViewHolder<Objects> {
        @Override
        public void initView(View itemView) {
        }

        public EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * view subAdapter
     */
    public static final class SingleItemSubAdapter extends Adapter<RecyclerView.ViewHolder> {
        private final View view;

        private final LayoutHelper mLayoutHelper;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return this.mLayoutHelper;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every holder this adapter creates wraps the same view instance.
            return (RecyclerView.ViewHolder) (new EmptyHolder(this.view));
        }

        @Override
        public int getItemCount() {
            // Always one item; binding does nothing since the view is already built.
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        public SingleItemSubAdapter(View view) {
            // Defaults to a SingleLayoutHelper.
            this(view, (LayoutHelper) new com.alibaba.android.vlayout.layout.SingleLayoutHelper());
        }

        public SingleItemSubAdapter(View view, LayoutHelper mLayoutHelper) {
            super();
            this.view = view;
            this.mLayoutHelper = mLayoutHelper;
        }
    }
}
