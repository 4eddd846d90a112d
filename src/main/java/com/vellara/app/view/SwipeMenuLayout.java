/*
 * Lays the content child out at the row's full width with the menu children after it, past the
 * right edge, and reveals the menu by scrolling the row itself rather than moving children.
 * Interception decides when a horizontal move becomes a swipe, onTouchEvent drags the scroll
 * offset between zero and menuWidth, and release snaps it. menuWidth is recomputed on each measure
 * and is the shared limit for opening, dragging and tap handling.
 */
package com.vellara.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children form a menu laid out to
 * its right: a swipe to the left opens the menu (half its width or more snaps open), a swipe to
 * the right or a tap on the content closes it. With swiping off the row is a plain row.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Scaled system slop: a horizontal move must exceed it before the row takes the gesture from
     * its children.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * Set once a swipe starts; only a drag, not a plain tap, snaps the menu on release.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Scrolls back so that a menu left open does not stay showing once swiping is off.
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /**
     * Any partial scroll counts as open, including one in the middle of a drag.
     */
    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    public void openMenu() {
        if (swipeEnable) {
            scrollTo(menuWidth, 0);
        }
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            // Menu children take the content's height exactly, so they fill the row; with no
            // measured content height they size freely.
            int childHeight = i == 0 ? getChildMeasureSpec(heightMeasureSpec, 0, lp.height)
                    : MeasureSpec.makeMeasureSpec(Math.max(height, 0), height > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children sit side by side from x 0, so with width 1080 and a 300 wide menu the menu
            // spans 1080 to 1380 and shows only when scrollX reaches 300.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the parent, such as a scrolling list, from taking this horizontal
                    // swipe away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of reaching the content.
                if (isMenuOpen() && event.getX() < getWidth() - menuWidth) {
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Claims the gesture so that the following moves and the release arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left raises the scroll: scrollX 100, lastX 500 and x 460 give
                // 140, which is then clamped to 0..menuWidth.
                int x = getScrollX() + (int) (lastX - event.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = event.getX();
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snaps open at half or more: with menuWidth 300, scrollX 150 opens and 149
                    // closes.
                    if (getScrollX() * 2 >= menuWidth) openMenu(); else closeMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
