/*
 * Image view whose onDraw catches any Exception thrown by the standard image-view drawing, so the
 * failure goes no further than this view; each constructor passes through to the three-argument
 * form.
 */
package com.vellara.app.room.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that ignores exceptions thrown while drawing.
 */
public class DrawableImageView extends AppCompatImageView {

    public DrawableImageView(Context context) {
        this(context, null);
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Only Exception subclasses are caught here; an Error still propagates.
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

}
