/*
 * Turns two-finger moves into rotation steps: it compares the angle of the line through the first
 * two pointers with the angle at the previous event, and reports each step with the pointers'
 * midpoint as pivot.
 */
package com.vellara.app.common.photo;

import android.view.MotionEvent;

public class RotateGestureDetector {

    private OnRotateListener listener;

    private float lastSlope;
    private float currentSlope;
    private float x0, y0, x1, y1;

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = computeSlope(event);

                    // atan gives angles from -90 to 90 degrees, e.g. a slope change from 0 to 1 is
                    // a 45 degree step. When the line passes vertical the angle jumps by nearly
                    // 180 degrees, so steps over 120 are dropped but still become the new
                    // baseline.
                    double angle1 = Math.toDegrees(Math.atan(currentSlope));
                    double angle0 = Math.toDegrees(Math.atan(lastSlope));
                    double deltaAngle = angle1 - angle0;
                    if (Math.abs(deltaAngle) <= 120) {
                        listener.onRotate((float) deltaAngle, (x1 + x0) / 2, (y1 + y0) / 2);
                    }
                    lastSlope = currentSlope;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger going down or up while two pointers are present resets the baseline, so
                // the next move does not jump.
                if (event.getPointerCount() == 2) {
                    lastSlope = computeSlope(event);
                }
                break;
        }
    }

    private float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        // Equal x values give an infinite slope, which atan turns into 90 degrees; coinciding
        // points give NaN, which fails the 120 check.
        float slope = (y1 - y0) / (x1 - x0);
        return slope;
    }
}
