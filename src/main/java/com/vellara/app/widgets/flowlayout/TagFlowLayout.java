/*
 * Builds one child tag per adapter item and keeps the selection as positions in the adapter's
 * selected set. setAdapter links the adapter back, so its notify calls reach onChanged, which
 * rebuilds every tag, and showSelection, which repaints the selected state. A tap toggles that
 * position, repaints, then hands the listener a copy of the set.
 */
package com.vellara.app.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of the tags its adapter gives; a tap toggles a tag's selection and tells the
 * listener the positions selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    /**
     * False by default, so tags do not show as selected until this is set true; the selection is
     * still tracked and reported either way.
     */
    private boolean checkedState;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Whether a selected tag shows as selected (View.setSelected). */
    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
        showSelection();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onChanged() {
        removeAllViews();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
        showSelection();
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checkedState && adapter.selected.contains(i));
        }
    }

    private void toggle(int position) {
        // remove returns false when the position was not selected, so this one call either
        // deselects it or selects it.
        if (!adapter.selected.remove(position)) {
            adapter.selected.add(position);
        }
        showSelection();
        if (onSelectListener != null) {
            // The listener gets a copy, so changes it makes do not reach the adapter's set.
            onSelectListener.onSelected(new HashSet<>(adapter.selected));
        }
    }
}
