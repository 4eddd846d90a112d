/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed speed and line the target item's start
 * up with the list's start, telling an optional ScrollListener each time such a scroll stops.
 * Layout and smooth-scroll start failures are caught and logged rather than thrown. Each
 * constructor calls initDensity, which sets dpScrollDistance, before any scroll can read it.
 */
package com.vellara.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.log.Logger;

public class ScrollerLinearLayoutManager extends LinearLayoutManager {
    private float dpScrollDistance;
    private ScrollListener scrollListener;

    public ScrollerLinearLayoutManager(Context context) {
        super(context);
        this.initDensity(context);
    }

    public ScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.initDensity(context);
    }

    public ScrollerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initDensity(context);
    }

    /**
     * Swallows the IndexOutOfBoundsException that can be thrown while laying out children.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void initDensity(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Scales 40 by the screen density; at density 2.0 this gives 80.
        this.dpScrollDistance = 40 * density;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: with density 2.0 and densityDpi 320 this is 80 /
                        // 320 = 0.25, so a 1000 px scroll takes about 250 ms, whatever the screen
                        // density.
                        return dpScrollDistance / displayMetrics.densityDpi;
                    }

                    @Override
                    protected void onStop() {
                        super.onStop();
                        // The listener field is read when the scroll stops, so the listener set at
                        // that moment is the one notified; a null listener is skipped.
                        Logger.info("RoomService_historyMessage", "onStop");
                        if (scrollListener != null) {
                            scrollListener.onScrollStop();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Logger.info("RoomService_historyMessage", "onStart");
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // snapPreference is ignored, and the item's start always goes to the box
                        // start: boxStart 0 and viewStart 300 give -300, moving the item up by 300
                        // px.
                        int dy = boxStart - viewStart;
                        return dy;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }

    // Exceptions thrown when starting a smooth scroll are logged instead of propagated
    @Override
    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        try {
            super.startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            Logger.error("ScrollerLinearLayoutManager", e.toString());
        }
    }

    /**
     * Implemented by callers that act once a scroll started through smoothScrollToPosition has
     * stopped; it is registered with setScrollListener, and null removes it.
     */
    public interface ScrollListener {
        void onScrollStop();
    }
}
