package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;

/** A view that follows its screen's lifecycle and starts coroutines in it: a BaseFrameLayout. */
public abstract class BaseViewGroup extends BaseFrameLayout {
    public BaseViewGroup(Context context) {
        super(context);
    }

    public BaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
