/*
 * Spreads a fixed spacing across the columns of a GridLayoutManager or StaggeredGridLayoutManager.
 * For each child, getItemOffsets reads the column count from the layout manager and the child's
 * column from getSpanIndex. It then splits spacing into left and right parts so that all columns
 * end up the same width, and includeEdge decides whether the outer edges also get spacing.
 */
package com.vellara.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, boolean includeEdge) {
        this(spanCount, spanCount, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int columns = getSpanCount(parent);//列数
        int childAdapterPosition = parent.getChildAdapterPosition(view); // item position
        int index = getSpanIndex(view, parent) % columns;//item 所在的列位置
        if (includeEdge) {//是否需要设置最左最右的间隔
            // With includeEdge, 3 columns and spacing 30: column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30, so each inner gap is 10+20=30
            // and both outer edges are 30.
            outRect.left = spacing - index * spacing / columns;
            outRect.right = (index + 1) * spacing / columns;
            if (childAdapterPosition < columns) { // top edge
                outRect.top = spanCount;
            }
            outRect.bottom = spanCount; // item bottom
        } else {
            // Without edges and with the same numbers: column 0 gets 0 and 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0, so inner gaps stay 30 and the outer edges are 0.
            outRect.left = index * spacing / columns;
            outRect.right = spacing - (index + 1) * spacing / columns;
            if (childAdapterPosition >= columns) {
                outRect.top = spanCount; // item top
            }
        }
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private int getSpanIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // For a GridLayoutManager the adapter position stands in for the span index, and the
        // caller's modulo turns it into a column; this gives the right column only when every item
        // takes one span. The staggered manager reports the real span from the child's layout
        // params.
        int spanIndex = position;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.getSpanIndex();
        }
        return spanIndex;
    }
}
