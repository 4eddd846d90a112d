package com.vellara.app.widgets.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tags of a TagFlowLayout: one view a item, and the positions selected. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public TagAdapter(T[] data) {
        this(new java.util.ArrayList<>(java.util.Arrays.asList(data)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The list changed: the layout builds its tags again; the selection is dropped. */
    public void notifyDataChanged() {
        selected.clear();
        if (layout != null) {
            layout.onChanged();
        }
    }

    /** Nothing is selected any more. */
    public void clearSelection() {
        selected.clear();
        if (layout != null) {
            layout.showSelection();
        }
    }

    /** The same as clearSelection. */
    public void reset() {
        clearSelection();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
