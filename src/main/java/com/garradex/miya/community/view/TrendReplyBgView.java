/*
 * Plain view that reports downward drags to a listener. It records the Y of each press and, on
 * later move or release events, calls onSlide when the finger is lower than the press point by
 * more than the system touch slop.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;


public final class TrendReplyBgView extends View {
    private float mDownY;
    private OnSlideListener mSlideListener;
    /**
     * Scaled touch slop in pixels, read once in the constructor.
     */
    private  int mMinSlideDistance;

    public final void setOnSlideListener( OnSlideListener slideListener) {
        mSlideListener = slideListener;
    }

    public boolean onTouchEvent( MotionEvent event) {
        // ACTION_DOWN records the starting Y.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if ((event != null && event.getAction() == MotionEvent.ACTION_UP || event != null && event.getAction() == MotionEvent.ACTION_MOVE) && event.getY() - mDownY > (float)mMinSlideDistance) {
            // a downward slide longer than the touch slop
            OnSlideListener listener = mSlideListener;
            // The check runs on every MOVE as well as on UP, so one drag past the slop can call
            // onSlide several times; with a 24 px slop, pressing at y 100 and moving to y 130
            // gives 30 > 24 and fires.
            if (listener != null) {
                listener.onSlide();
            }
        }

        // Returning true for every event keeps this view as the touch target, so it receives the
        // MOVE and UP events that follow DOWN.
        return true;
    }

    public TrendReplyBgView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.mMinSlideDistance = configuration.getScaledTouchSlop();
    }

    // default-argument constructor: bits 2 and 4 of mask select the defaults for attrs and defStyleAttr
    public TrendReplyBgView( Context context,  AttributeSet attrs, int defStyleAttr, int mask,  Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TrendReplyBgView( Context context) {
        this(context, (AttributeSet)null, 0, 6, (Object)null);
    }

    public TrendReplyBgView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object)null);
    }

    public interface OnSlideListener {
        void onSlide();
    }
}
