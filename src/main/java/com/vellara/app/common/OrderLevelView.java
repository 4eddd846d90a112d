/*
 * A LinearLayout with no added behaviour, whose shorter constructors pass a null attribute set and
 * a default style of 0 to the three-argument one.
 */
package com.vellara.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class OrderLevelView extends LinearLayout {
    public OrderLevelView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public OrderLevelView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public OrderLevelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
