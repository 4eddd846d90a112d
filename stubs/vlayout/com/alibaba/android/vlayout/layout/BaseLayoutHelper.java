// Stand-in for vlayout's BaseLayoutHelper: adds a background colour behind the range.
package com.alibaba.android.vlayout.layout;

public abstract class BaseLayoutHelper extends MarginLayoutHelper {

    private int bgColor;

    public void setBgColor(int color) {
        bgColor = color;
    }

    @Override
    public int getBgColor() {
        return bgColor;
    }
}
