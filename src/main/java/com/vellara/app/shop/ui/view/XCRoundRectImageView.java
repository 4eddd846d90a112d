/*
 * Clips the view's drawing to a rounded rectangle covering the whole view once a positive radius
 * is set, and otherwise draws like a plain image view.
 */
package com.vellara.app.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image drawn inside a rectangle with rounded corners of the given radius (px). */
public class XCRoundRectImageView extends AppCompatImageView {
    /**
     * Reused on every draw so onDraw allocates nothing; it is reset before each rebuild.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 (the default) or less skips the clip. Clipping before super.onDraw makes
        // the image itself lose its corners, e.g. outside 12px arcs on a 100×100 view with radius
        // 12.
        if (radius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
