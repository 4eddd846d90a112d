/*
 * A GridView that hands touches landing outside every item to an optional listener and returns
 * that listener's answer from onTouchEvent. Touches on items, and all touches when no listener is
 * set, behave as in a plain GridView.
 */
package com.vellara.app.room.plugin.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 在空白处（无效位置）触摸时会通知监听器的GridView
 */
public class VoteGridView extends GridView {
    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;

    public interface OnTouchInvalidPositionListener {
        boolean onInvalidPositionTouch(int motionEventAction);
    }

    public VoteGridView(Context context) {
        super(context);
    }

    public VoteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.onTouchInvalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With no listener set, the view behaves exactly like GridView.
        if (onTouchInvalidPositionListener == null) {
            return super.onTouchEvent(motionEvent);
        }

        // A disabled view still consumes the touch when it is clickable or long-clickable, but
        // does not react to it.
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }

        // pointToPosition maps the touch point to an adapter position, and returns
        // INVALID_POSITION for gaps and the area below the last row.
        int position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
        if (position == INVALID_POSITION) {
            // The event still reaches GridView so its own touch tracking continues. The listener's
            // boolean decides whether the gesture counts as handled; returning false on
            // ACTION_DOWN stops later events of that gesture from arriving here.
            super.onTouchEvent(motionEvent);
            return onTouchInvalidPositionListener.onInvalidPositionTouch(motionEvent.getActionMasked());
        }
        return super.onTouchEvent(motionEvent);
    }
}
