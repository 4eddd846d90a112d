/*
 * Customises the app bar's nested-scroll handling inside a CoordinatorLayout. Before each
 * pre-scroll it cancels any animation still running on its own OverScroller. It ends a non-touch
 * scroll once the bar's offset is back at zero, and then lets the standard AppBarLayout behavior
 * consume the scroll.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 顶部可scroll处属性
 */
public final class SmothScrollBehavior extends AppBarLayout.Behavior {
    private OverScroller mCoustomScroller;

    public SmothScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mCoustomScroller = new OverScroller(context);
    }

    @Override
    public void onNestedPreScroll( CoordinatorLayout coordinatorLayout, AppBarLayout child,  View target, int dx, int dy,  int[] consumed, int type) {
        // computeScrollOffset returns true while an animation is unfinished, so only a running one
        // is aborted before the new scroll is applied.
        if (mCoustomScroller != null && mCoustomScroller.computeScrollOffset()) {
            OverScroller scroller = mCoustomScroller;
            if (scroller != null) {
                scroller.abortAnimation();
            }
        }

        // a non-touch (fling) scroll is stopped once the bar is fully expanded
        if (type == 1 && this.getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }

        // The default behavior still runs afterwards and fills consumed with what the bar takes.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

}
