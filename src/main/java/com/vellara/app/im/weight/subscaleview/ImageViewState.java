/*
 * A serializable snapshot of scale, centre point and orientation. The centre is kept as two plain
 * floats, and getCenter builds a new PointF on each call, so callers can change the returned point
 * freely.
 */
package com.vellara.app.im.weight.subscaleview;

import android.graphics.PointF;

import java.io.Serializable;

public class ImageViewState implements Serializable {
    private final float centerX;
    private final float centerY;
    private final int orientation;
    private final float scale;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return this.scale;
    }

    public PointF getCenter() {
        return new PointF(this.centerX, this.centerY);
    }

    public int getOrientation() {
        return this.orientation;
    }
}
