// Stand-in for vlayout's MarginLayoutHelper: margins outside the range, padding inside it.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Holds margins and padding that decide item offsets at the range's outer edges: getMargins
 * reports only the margins, while edgeOffsets adds margin plus padding to an item's Rect on each
 * side its flags name.
 */
public abstract class MarginLayoutHelper extends LayoutHelper {

    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mMarginRight;
    protected int mMarginBottom;
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setMarginLeft(int value) {
        mMarginLeft = value;
    }

    public void setMarginTop(int value) {
        mMarginTop = value;
    }

    public void setMarginRight(int value) {
        mMarginRight = value;
    }

    public void setMarginBottom(int value) {
        mMarginBottom = value;
    }

    public void setPaddingLeft(int value) {
        mPaddingLeft = value;
    }

    public void setPaddingTop(int value) {
        mPaddingTop = value;
    }

    public void setPaddingRight(int value) {
        mPaddingRight = value;
    }

    public void setPaddingBottom(int value) {
        mPaddingBottom = value;
    }

    @Override
    public void getMargins(Rect outRect) {
        outRect.set(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
    }

    /** Outer edges for an item: left/right always, top on the first row, bottom on the last. */
    protected void edgeOffsets(Rect outRect, boolean firstRow, boolean lastRow, boolean firstColumn, boolean lastColumn) {
        outRect.left += firstColumn ? mMarginLeft + mPaddingLeft : 0;
        outRect.right += lastColumn ? mMarginRight + mPaddingRight : 0;
        outRect.top += firstRow ? mMarginTop + mPaddingTop : 0;
        outRect.bottom += lastRow ? mMarginBottom + mPaddingBottom : 0;
    }
}
