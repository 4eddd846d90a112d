package com.vellara.app.widgets.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dalvenix.core.util.DensityUtil;

/** One star of a rating bar: a square filled from the left by its share of the rating. */
public class RatingStarView extends View {
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fill;

    public RatingStarView(Context context) {
        super(context);
        empty.setColor(0xFFE0E0E0);
        filled.setColor(0xFFFFB400);
        int size = DensityUtil.dp2px(context, 14f);
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(size, size));
        setPadding(DensityUtil.dp2px(context, 1f), 0, DensityUtil.dp2px(context, 1f), 0);
    }

    public void setEmpty() {
        setFill(0f);
    }

    public void setFilled() {
        setFill(1f);
    }

    /** The fraction of the rating that falls on this star (2.5 fills half of the third star). */
    public void setPartialFilled(float rating) {
        float part = rating % 1;
        setFill(part == 0 ? 1f : part);
    }

    public float getFill() {
        return fill;
    }

    private void setFill(float fill) {
        this.fill = fill;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawRect(left, 0, right, getHeight(), empty);
        canvas.drawRect(left, 0, left + (right - left) * fill, getHeight(), filled);
    }
}
