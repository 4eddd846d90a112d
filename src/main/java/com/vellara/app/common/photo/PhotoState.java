/*
 * Holds a snapshot of the rectangles, pivot, rotation, angle and scale type that describe an image
 * transition.
 */
package com.vellara.app.common.photo;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class PhotoState {
    public PhotoState(RectF show, RectF hide, RectF open, RectF transSource, PointF pivot, float rotation,
                 float angle, ImageView.ScaleType scaleType) {
        // Values are copied into the state's own objects, so later changes to the passed
        // rectangles or point do not alter this state.
        startRect.set(show);
        endRect.set(hide);
        clipRect.set(open);
        this.rotation = rotation;
        this.scaleType = scaleType;
        angleDegree = angle;
        imageRect.set(transSource);
        this.pivot.set(pivot);
    }

    RectF startRect = new RectF();
    RectF endRect = new RectF();
    RectF clipRect = new RectF();
    RectF imageRect = new RectF();
    PointF pivot = new PointF();
    float rotation;
    float angleDegree;
    ImageView.ScaleType scaleType;
}
