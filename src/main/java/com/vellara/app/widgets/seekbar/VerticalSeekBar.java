/*
 * Draws and drives a horizontal SeekBar turned on its side. Sizes are swapped on their way into
 * the superclass, and the canvas is rotated before the superclass draws. Touches are mapped from
 * their vertical position to progress. A copy of the change listener is kept so that touch
 * handling can report the start and stop of tracking itself.
 */
package com.vellara.app.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom is 0, the top is the maximum; dragging reports to the
 * listener as a SeekBar does.
 */
public class VerticalSeekBar extends SeekBar {
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Hands the superclass the swapped size, so its track runs along this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured with swapped specs, and swapping its result back gives this view
        // its upright dimensions.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and then shifting by the height puts the superclass's left end
        // at the bottom and its right end at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size handling with the current size after each progress change, so
        // the superclass lays out its drawing again.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        // Kept here because onTouchEvent calls onStartTrackingTouch and onStopTrackingTouch on it
        // directly.
        listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Keeps the division finite when the height is still zero before layout.
                int height = getHeight() > 0 ? getHeight() : 1;
                // Y grows downward, so progress is counted from the bottom. With max 100 and
                // height 400, a touch at y 100 gives 100 - 25 = 75.
                int progress = getMax() - (int) (getMax() * event.getY() / height);
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Touches above or below the view give values outside 0..max, and these are
                // clamped to the range.
                setProgress(Math.max(0, Math.min(getMax(), progress)));
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
