/*
 * Adds spacing around each list row: every row gets the same left, right and bottom offsets, and
 * only the row at layout position 0 also gets a top offset.
 */
package com.vellara.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 边界距离
 */

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int topFirst;
    private int right;
    private int bottom;

    public EdgeSpacingItemDecoration(int left, int topFirst, int right, int bottom) {
        this.left = left;
        this.topFirst = topFirst;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // Example: topFirst 16 and bottom 8 give the first row 16 above and 8 below, while later
        // rows get no top, so each gap between rows is only the 8 from the row above.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = topFirst;
        } else {
            outRect.top = 0;
        }
    }
}
