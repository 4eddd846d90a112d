package com.vellara.app.room.home.pattern.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Assumes a GridLayoutManager with span count 3. If that count changes, the header span must
 * change with it.
 */
public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    
    HeaderSpanLookup() {}
    
    // The first item takes the whole row of three columns
    @Override
    public int getSpanSize(int position) {
        if (position == 0) {
            return 3;
        }
        return 1;
    }
}
