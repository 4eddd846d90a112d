package com.vellara.app.gangup.view;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The first item spans the full row of four columns; every other item takes one column.
 */
public final class FirstRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
    FirstRowSpanLookup() {
    }

    @Override
    public int getSpanSize(int position) {
        // This must match the grid's four spans, or the first item would no longer fill exactly
        // one row.
        return position == 0 ? 4 : 1;
    }
}
