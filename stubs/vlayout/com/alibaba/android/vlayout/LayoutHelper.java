// Stand-in for vlayout's LayoutHelper: lays out one range of a DelegateAdapter's items. Here the
// range is laid out by VirtualLayoutManager (a GridLayoutManager) from the helper's span size and
// item offsets.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {

    private int start = -1;
    private int end = -1;
    private int itemCount;

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getRangeStart() {
        return start;
    }

    public int getRangeEnd() {
        return end;
    }

    public boolean isInRange(int position) {
        return position >= start && position <= end;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    /** Columns this helper lays its items in; 1 for a plain list. */
    public int getSpanCount() {
        return 1;
    }

    /** Space around the item at {@code index} within this helper's range of {@code count} items. */
    public abstract void getItemOffsets(Rect outRect, int index, int count);

    /** Background drawn behind the range, 0 for none. */
    public int getBgColor() {
        return 0;
    }

    /** Edges of the background inside the outer margins: left, top, right, bottom margins. */
    public abstract void getMargins(Rect outRect);
}
