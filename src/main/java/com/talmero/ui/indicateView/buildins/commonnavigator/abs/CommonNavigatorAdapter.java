/*
 * Subclasses supply the title count, a view per index and one indicator. Observers registered here
 * are kept in a DataSetObservable, and notifyDataSetChanged calls onChanged on each of them.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Supplies a navigator's titles and its indicator, and tells it when they change. */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Returns 1 for every index unless a subclass overrides it.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    /**
     * DataSetObservable throws IllegalArgumentException for a null observer and
     * IllegalStateException for one already registered.
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }
}
