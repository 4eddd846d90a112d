// Stand-in for vlayout's LinearLayoutHelper: one item per row, with a divider gap between rows.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

public class LinearLayoutHelper extends BaseLayoutHelper {

    private int dividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, int index, int count) {
        outRect.set(0, index > 0 ? dividerHeight : 0, 0, 0);
        edgeOffsets(outRect, index == 0, index == count - 1, true, true);
    }
}
