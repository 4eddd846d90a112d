// Stand-in for vlayout's GridLayoutHelper: items in spanCount columns with vertical and
// horizontal gaps; with auto-expand a short last row stretches its items over the whole width.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

public class GridLayoutHelper extends BaseLayoutHelper {

    private final int spanCount;
    private int vGap;
    private int hGap;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, -1);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        this(spanCount, itemCount, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int gap) {
        this(spanCount, itemCount, gap, gap);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int vGap, int hGap) {
        this.spanCount = Math.max(1, spanCount);
        this.vGap = vGap;
        this.hGap = hGap;
        setItemCount(itemCount);
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public boolean isAutoExpand() {
        return autoExpand;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    /** Columns the item at index takes: more than one only in an auto-expanded last row. */
    public int getColumnsFor(int index, int count) {
        int lastRowStart = (count - 1) / spanCount * spanCount;
        int inLastRow = count - lastRowStart;
        if (autoExpand && index >= lastRowStart && inLastRow < spanCount) {
            return spanCount / inLastRow > 0 && spanCount % inLastRow == 0 ? spanCount / inLastRow : 1;
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, int index, int count) {
        int perRow = spanCount / getColumnsFor(index, count);
        int column = (index - index / spanCount * spanCount) % perRow;
        boolean firstRow = index < spanCount;
        boolean lastRow = index >= (count - 1) / spanCount * spanCount;
        // Equal cells: each item takes the same share of the outer edges and the gaps.
        int leftEdge = mMarginLeft + mPaddingLeft;
        int share = (leftEdge + mMarginRight + mPaddingRight + (perRow - 1) * hGap) / perRow;
        int left = leftEdge + column * (hGap - share);
        outRect.set(left, firstRow ? 0 : vGap, share - left, 0);
        edgeOffsets(outRect, firstRow, lastRow, false, false);
    }
}
