/*
 * A pill-shaped horizontal progress bar drawn entirely in onDraw. It paints a rounded background,
 * then a progress fill whose shape depends on how far it reaches, then an optional centered label.
 * Colors, max and hideText come from XML. setProgress clamps the value, builds the label and
 * requests a redraw.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qualara.nuwa.R;
import com.dalvenix.core.util.ScreenUtils;

public class RectangleProgressBar extends View {
    private Paint fillPaint;
    private RectF rectF; //画矩形区域
    private Paint textPaint;

    //圆角矩形颜色
    private int rectangleColor;
    //圆角矩形进度颜色
    private int progressColor;
    //进度的字体颜色
    private int textColor;
    /**
     * Read from XML with a default of 100; setMax rejects values of 0 or less.
     */
    private int max;
    private int progress;
    /**
     * Stays null until the first setProgress call, so no label is drawn before that.
     */
    private String text;
    private boolean hideText = false;

    public RectangleProgressBar(Context context) {
        this(context, null);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL); //实心
        fillPaint.setAntiAlias(true);

        //圆角矩形上的文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        // Converts 11sp to pixels for the current screen density.
        textPaint.setTextSize(ScreenUtils.sp2px(getContext(), 11f));

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleProgressBar);
        rectangleColor = ta.getColor(R.styleable.RectangleProgressBar_rectangleColor, Color.WHITE);
        progressColor = ta.getColor(R.styleable.RectangleProgressBar_rectangleProgressColor, Color.YELLOW);
        textColor = ta.getColor(R.styleable.RectangleProgressBar_rectangleTextColor, Color.BLACK);
        max = ta.getInteger(R.styleable.RectangleProgressBar_rectangleMax, 100);
        hideText = ta.getBoolean(R.styleable.RectangleProgressBar_hideText, false);
        ta.recycle();
        textPaint.setColor(textColor);
        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制背景矩形
        fillPaint.setColor(rectangleColor);
        rectF.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives fully rounded ends. The division is on ints, so
        // odd heights round down.
        canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, fillPaint);

        if (max > 0) {
            fillPaint.setColor(progressColor);
            // The percentage is truncated to an int: progress 37 of max 200 gives 18.5, stored as
            // 18.
            int currentProgress = (int) (progress / (float) max * 100);
            // The multiplication and division run on ints before the float conversion: 18 with
            // width 300 gives 5400 / 100 = 54.
            float currentx = currentProgress * getWidth() / 100;
            // Up to half the height, the fill is a chord segment of the left end circle, drawn
            // with drawArc, useCenter false and a fill paint, centered on 180 degrees. With height
            // 40 and currentx 10, sweep is 90 and start is 135, covering 135 to 225.
            if (currentx <= getHeight() / 2) {
                rectF.set(0, 0, getHeight(), getHeight());
                float sweepAngle = 180 * currentx / (getHeight() / 2);
                float startAngle = 90 + (180 - sweepAngle) / 2;
                canvas.drawArc(rectF, startAngle, sweepAngle, false, fillPaint);
            } else if (currentx <= getHeight()) {
                rectF.set(0, 0, getHeight(), getHeight());
                float sweepAngle = 360 * currentx / getHeight();
                float startAngle = (360 - sweepAngle) / 2;
                canvas.drawArc(rectF, startAngle, sweepAngle, false, fillPaint);
            } else {
                // Past the end circle, the fill is a rounded rectangle as wide as the progress.
                rectF.set(0, 0, currentx, getHeight());
                canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, fillPaint);
            }
        }
        if (hideText || text == null) {
            return;
        }
        // The baseline is placed so the text's top-to-bottom box is centered on the view's middle:
        // half the box height below center, minus the part of the box below the baseline.
        float textWidth = textPaint.measureText(text);
        //文字居中
        canvas.drawText(text, (getWidth() - textWidth) / 2, //计算文字X坐标，使其居中
                getHeight() / 2 + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom, //计算文字Y坐标，使其居中
                textPaint
        );
    }


    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Existing progress is neither re-clamped nor redrawn when max changes.
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped rather than rejected. The label is the clamped value
        // followed by a percent sign.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        text = progress + "%";
        // postInvalidate allows this to be called from a non-UI thread.
        postInvalidate();
    }

    public void setRectangleTextColor(int rectangleTextColor) {
        this.textColor = rectangleTextColor;
        // The color setters take effect on the next draw; they do not invalidate the view
        // themselves.
        this.textPaint.setColor(textColor);
    }

    public void setRectangleColor(int rectangleColor) {
        this.rectangleColor = rectangleColor;
    }

    public void setRectangleProgressColor(int rectangleProgressColor) {
        this.progressColor = rectangleProgressColor;
    }
}
