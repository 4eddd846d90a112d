/*
 * A plain TextView subclass; its three constructors only forward to the matching TextView
 * constructors and it adds no behavior of its own.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HallNumTextView extends TextView {
    public HallNumTextView(Context context) {
        super(context);
    }

    public HallNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HallNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
