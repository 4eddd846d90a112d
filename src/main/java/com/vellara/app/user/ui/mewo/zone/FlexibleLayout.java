/*
 * Relative layout that hands all of its touch handling to another view group given through
 * setDelegate: interception, handling and dispatch each call the delegate's matching method and
 * return its result. The delegate must be set before the first touch event reaches this layout,
 * since the field is read without a null check.
 */
package com.vellara.app.user.ui.mewo.zone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class FlexibleLayout extends RelativeLayout {

    private ViewGroup delegate;

    public final void setDelegate(ViewGroup viewGroup) {
        delegate = viewGroup;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewGroup viewGroup = delegate;
        return viewGroup.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup viewGroup = delegate;
        return viewGroup.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewGroup viewGroup = delegate;
        return viewGroup.dispatchTouchEvent(ev);
    }


    public FlexibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleLayout(Context context) {
        this(context, null);
    }

}
