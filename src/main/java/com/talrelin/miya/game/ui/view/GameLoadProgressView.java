/*
 * Draws a filled pie wedge that starts at the top and sweeps clockwise as progress rises. A
 * progress of 100 gives a full turn. Its color comes from the XML color attribute, defaulting to
 * #66000000. The drawing oval reaches half the view's width and height beyond each edge, so the
 * wedge covers the view's corners rather than an inscribed circle.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.common.color.ColorUtil;
import com.talrelin.miya.game.R;

public final class GameLoadProgressView extends View {
    private final int defaultColor;
    private int color;
    private RectF bounds;
    private Paint paint;
    private int progress;

    public GameLoadProgressView(Context context) {
        this(context, null);
    }

    public GameLoadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultColor = ColorUtil.parseColor("#66000000");
        color = defaultColor;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GameLoadProgressView);
        progress = ta.getInteger(R.styleable.GameLoadProgressView_progress, 0);
        color = ta.getColor(R.styleable.GameLoadProgressView_color, defaultColor);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint and bounds are built on the first draw and never rebuilt, so later size changes
        // are not reflected in the drawing.
        if (paint == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }

        if (bounds == null) {
            // A 100×60 view gives RectF(-50, -30, 150, 90), centred on the view with radii equal
            // to its full width and height.
            bounds = new RectF(-getMeasuredWidth() / 2f, -getMeasuredHeight() / 2f, getMeasuredWidth() * 1.5f, getMeasuredHeight() * 1.5f);
        }

        if (canvas != null) {
            // progress * 360 / 100 turns 25 into a 90° sweep; 270° is the top of the oval.
            canvas.drawArc(bounds, 270f, progress * 360f / 100, true, paint);
        }
    }

    /**
     * postInvalidate schedules a redraw and may be called from any thread.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
}
