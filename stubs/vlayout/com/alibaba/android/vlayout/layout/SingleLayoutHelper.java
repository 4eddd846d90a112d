// Stand-in for vlayout's SingleLayoutHelper: a range of exactly one full-width item.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

public class SingleLayoutHelper extends BaseLayoutHelper {

    public SingleLayoutHelper() {
        setItemCount(1);
    }

    @Override
    public void setItemCount(int itemCount) {
        super.setItemCount(itemCount > 0 ? 1 : 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, int index, int count) {
        outRect.set(0, 0, 0, 0);
        edgeOffsets(outRect, true, true, true, true);
    }
}
