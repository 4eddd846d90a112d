/*
 * Keeps one process-wide map from style type to factory class, copied in from a
 * HallViewTypeProvider by register and read by type lookups, as HallPageAdapter2 does when its own
 * map has no entry. getInstance, Companion and HallDataStore all lead to the same instance, held
 * by SingletonHolder. getFactories refuses to answer before register has run, while getFactory and
 * getCardFactoryClass simply return null for unknown types.
 */
package com.fenlario.module.hallpage.registry;

import android.util.SparseArray;

import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;


public final class HallStyleRegistry {

    public static final HallStyleRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces rather than merges: registering a provider with types 1 and 2, then one with only
     * 3, leaves only 3. The provider is kept so that getFactories passes its check.
     */
    public final void register(HallViewTypeProvider styleRegister) {
        this.styleRegister = styleRegister;
        HallViewTypeProvider currentRegister = this.styleRegister;
        SparseArray factoryArray = currentRegister.getItemTypeMap();

        int size = factoryArray.size();

        this.factories.clear();
        for (int i = 0; i < size; i++) {
            int keyAt = factoryArray.keyAt(i);

            this.factories.put(keyAt, (Class) factoryArray.get(keyAt));
        }
    }

    public final SparseArray<Class<? extends HallCallbackHolder>> getFactories() {
        if (this.styleRegister == null) {
            throw new RuntimeException("you must call register() first...");
        }
        return this.factories;
    }

    public final Class<? extends HallCallbackHolder> getFactory(int type) {
        return this.factories.get(type);
    }

    /**
     * The card factory of a style, for the hall and community cards built with a fragment or
     * context; null when none is registered, or when the style's class is a hall card holder
     * (the registry holds both kinds).
     */
    @SuppressWarnings("unchecked")
    public final Class<? extends BaseHallCardFactory> getCardFactoryClass(int style) {
        Class<?> cls = this.factories.get(style);
        return cls != null && BaseHallCardFactory.class.isAssignableFrom(cls) ? (Class<? extends BaseHallCardFactory>) cls : null;
    }

    private HallViewTypeProvider styleRegister;
    private final SparseArray<Class<? extends HallCallbackHolder>> factories;

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(Object marker) {
            this();
        }

        public final HallStyleRegistry getRegistry() {
            return HallStyleRegistry.getInstance();
        }

        public final HallStyleRegistry getInstance() {
            return HallStyleRegistry.getInstance();
        }

        /**
         * Builds the one shared registry; the outer class's static INSTANCE reads it, so every
         * accessor returns that object.
         */
        private static final class SingletonHolder {
            public static final SingletonHolder INSTANCE = new SingletonHolder();
            private static final HallStyleRegistry registry = new HallStyleRegistry(null);

            public final HallStyleRegistry getRegistry() {
                return registry;
            }
        }
    }

    public static final Accessor Companion = new Accessor(null);

    public static final Accessor HallDataStore = Companion;

    private HallStyleRegistry() {
        this.factories = new SparseArray();
    }
    private static final HallStyleRegistry INSTANCE = Accessor.SingletonHolder.INSTANCE.getRegistry();

    /**
     * Each call makes a separate, empty registry that none of the static accessors return.
     */
    public HallStyleRegistry(Object marker) {
        this();
    }
}
