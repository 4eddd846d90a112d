/*
 * A ViewPager that ignores and does not intercept touches while the room pattern in the room
 * service session is 81 and page index 1 is current. Both touch entry points run the same check on
 * every event, so in that state the user cannot swipe away from that page. Calls to setCurrentItem
 * still reach the superclass unchanged.
 */
package com.vellara.app.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garradex.miya.service.room.IRoomService;
import com.dalvenix.core.service.ServiceLocator2;

public class RoomHomeViewPager extends ViewPager {
    public RoomHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomHomeViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means the pager neither consumes the gesture nor
        // starts a drag.
        if (shouldBlockTouch()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    // In room pattern 81 paging is locked while the second page is shown
    private boolean shouldBlockTouch() {
        int currentItem = getCurrentItem();
        // The pattern is read again on each call, so a change in the session takes effect on the
        // next touch.
        if (ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern() != 81) {
            return false;
        } else {
            // Example: with pattern 81 and page 0 shown, this returns false, so swiping from page
            // 0 to page 1 still works; only leaving page 1 is blocked.
            return currentItem == 1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the events to the child views.
        if (shouldBlockTouch()) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
