/*
 * Draws a pill-shaped progress bar: a rounded background across the whole view, a progress fill
 * scaled from progress over max, and a centred text label. Colours and max come from XML
 * attributes at construction and can be changed by setters. setProgress and setProgressWithoutText
 * clamp the value to max, set the label and post a redraw. The fill is drawn in one of three
 * shapes, depending on how far it reaches into the rounded left end.
 */
package com.vellara.app.widgets.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalsarel.KerryApp;
import com.vellara.skin.R;

public class RectangleProgressBar extends View {
    private Paint fillPaint;
    private Paint textPaint;
    private int rectangleColor;
    private int progressColor;
    private int textColor;
    private String progressText;
    private int max, progress;
    private RectF rectF;

    public RectangleProgressBar(Context context) {
        this(context, null);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressText = "";
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(KerryApp.sp2px(11.0F));
        // Missing attributes default to a white track, yellow fill, black text and a max of 100.
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.RectangleProgressBar);
        rectangleColor = array.getColor(R.styleable.RectangleProgressBar_rectangleColor, Color.WHITE);
        progressColor = array.getColor(R.styleable.RectangleProgressBar_rectangleProgressColor, Color.YELLOW);
        textColor = array.getColor(R.styleable.RectangleProgressBar_rectangleTextColor, Color.BLACK);
        max = array.getInteger(R.styleable.RectangleProgressBar_rectangleMax, 100);
        array.recycle();
        textPaint.setColor(textColor);
        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(rectangleColor);
        rectF.set(0.0F, 0.0F, this.getWidth(), this.getHeight());
        // The corner radius is half the height, so the ends are full semicircles.
        canvas.drawRoundRect(rectF, (float)(this.getHeight() / 2), (float)(this.getHeight() / 2), fillPaint);
        if (max > 0) {
            fillPaint.setColor(progressColor);
            // The ratio is truncated to a whole percent before scaling: progress 33 of max 200
            // gives 16.5, stored as 16, and a 300px wide view then fills 48px.
            int percent = (int)((float)progress / (float)max * 100.0F);
            float progressWidth = (float)(this.getWidth() * percent / 100);
            float sweepAngle;
            // While the progress fits inside the rounded left end, it is drawn as a chord of that end's circle.
            if (progressWidth <= (float)(this.getHeight() / 2)) {
                rectF.set(0.0F, 0.0F, (float)this.getHeight(), (float)this.getHeight());
                // The sweep grows from 0 to 180 degrees as the width reaches the radius, and the
                // start angle centres the arc on 180 degrees; with useCenter false and a fill
                // paint this draws the segment cut off by a chord. Height 40 and width 10 give
                // radius 20, sweep 90 and start 135.
                sweepAngle = progressWidth * 180.0F / (float)(this.getHeight() / 2);
                canvas.drawArc(rectF, 90.0F + (180.0F - sweepAngle) / 2.0F, sweepAngle, false, fillPaint);
            } else if (progressWidth <= (float)this.getHeight()) {
                rectF.set(0.0F, 0.0F, (float)this.getHeight(), (float)this.getHeight());
                // Between the radius and the full height the sweep runs from 180 to 360 degrees,
                // still centred on the left; width 30 at height 40 gives sweep 270 starting at 45.
                sweepAngle = progressWidth * 360.0F / (float)this.getHeight();
                canvas.drawArc(rectF, (360.0F - sweepAngle) / 2.0F, sweepAngle, false, fillPaint);
            } else {
                rectF.set(0.0F, 0.0F, progressWidth, (float)this.getHeight());
                // Past the height, the fill is its own pill of the progress width.
                canvas.drawRoundRect(rectF, (float)(this.getHeight() / 2), (float)(this.getHeight() / 2), fillPaint);
            }
        }

        float textWidth = textPaint.measureText(progressText);
        // The baseline is the vertical middle plus half the font height minus its descent, which
        // centres the glyphs vertically.
        canvas.drawText(progressText, ((float)this.getWidth() - textWidth) / 2.0F, (float)(this.getHeight() / 2) + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2.0F - textPaint.getFontMetrics().bottom, textPaint);
    }

    public int getMax() {
        return this.max;
    }

    /**
     * Rejects zero or negative values; the stored progress is not re-clamped and no redraw is
     * posted here.
     */
    public void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        } else {
            this.max = max;
        }
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else {
            if (progress > this.max) {
                progress = this.max;
            }

            if (progress <= this.max) {
                this.progress = progress;
                // The label reads as progress over max, for example 30/100.
                this.progressText = progress + "/" + this.max;
                this.postInvalidate();
            }

        }
    }

    public void setProgressWithoutText(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else {
            if (progress > this.max) {
                progress = this.max;
            }

            if (progress <= this.max) {
                this.progress = progress;
                this.progressText = "";
                this.postInvalidate();
            }

        }
    }

    /**
     * Sets progress equal to max so the fill covers the whole bar, with a fixed label; no redraw
     * is posted here.
     */
    public void showMaxLevel() {
        this.max = 1;
        this.progress = 1;
        this.progressText = "已满级";
    }

    public void setRectangleTextColor(int textColor) {
        this.textColor = textColor;
        // The text colour goes straight into the paint, while the two fill colours below are only
        // read at the next onDraw.
        textPaint.setColor(this.textColor);
    }

    public void setRectangleColor(int rectangleColor) {
        this.rectangleColor = rectangleColor;
    }

    public void setRectangleProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }
}
