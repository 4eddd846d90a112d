/*
 * A seek bar the user cannot drag, which draws two white 10sp labels on either side of the point
 * that matches its progress. setLeftValue and setRightValue only store the text. Every onDraw
 * measures both labels again and works out their positions from the progress fraction, the view
 * size, a 10dp edge padding and an 8dp gap. The setters do not request a redraw, so new text
 * appears on the next draw.
 */
package com.vellara.app.room.home.pk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenlario.easyfloat.utils.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义进度条
 */

public final class RoomPkSeekBar extends AppCompatSeekBar {
    private float leftX;  // 左边Text 位置X
    private float baseY;
    private String leftValue;
    private String rightValue;
    /**
     * 10dp in pixels. It moves both labels to the left in proportion to progress, so at full
     * progress they shift by the whole padding.
     */
    private final int edgePadding;
    private final Paint textPaint;
    private final Rect leftBounds;
    /**
     * 8dp in pixels. It is added on the outer side of each label, between that label and the
     * progress point.
     */
    private final int textGap; // 左右2个Text 之间位置
    private float rightX;  // 右边Text 位置X
    private float baseX;
    private final Rect rightBounds;
    private float progressFraction;  // 进度位置
    /**
     * The wider of the two measured labels. Both labels are placed using this one width, so they
     * stay an equal distance from the progress point.
     */
    private int maxTextWidth;  // 最大的text宽度

    public final void setLeftValue(String curValue) {
        Intrinsics.checkParameterIsNotNull(curValue, "curValue");
        this.leftValue = curValue;
    }

    public final void setRightValue(String curValue) {
        Intrinsics.checkParameterIsNotNull(curValue, "curValue");
        this.rightValue = curValue;
    }

    private final void init() {
        // The text size is 10sp.
        this.textPaint.setColor(Color.WHITE);
        Paint paint = this.textPaint;
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        paint.setTextSize((float) displayUtils.sp2px(context, 10.0F));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);


        // 先测量 leftValue 2个值
        this.textPaint.getTextBounds(this.leftValue, 0, this.leftValue.length(), this.leftBounds);
        this.textPaint.getTextBounds(this.rightValue, 0, this.rightValue.length(), this.rightBounds);
        // getProgress over getMax as floats. For example, 50 of 100 gives 0.5.
        this.progressFraction = (float) this.getProgress() / (float) this.getMax();  // 当前进度

        maxTextWidth = leftBounds.width()>rightBounds.width()?leftBounds.width():rightBounds.width();
        // The first part, (edgePadding minus the left label's width) divided by 2, uses integer
        // division, so an odd difference rounds toward zero. Example: edgePadding 30, left width
        // 20, fraction 0.5 gives 5 minus 15, which is -10.
        baseX = (edgePadding-leftBounds.width())/2 -edgePadding*progressFraction;
        // Continuing that example with width 600, maxTextWidth 30 and textGap 24: -10 + 300 - 15 -
        // 24 = 251. drawText puts the left edge of the text here.
        leftX = baseX + this.getWidth()*progressFraction - maxTextWidth/2f-textGap;
        // A baseline half the text height below the centre line, so the left label sits roughly
        // centred vertically. Both labels use this same value.
        baseY = this.getHeight()/2f + leftBounds.height()/2f;
        // With the same numbers: -10 + 300 + 15 + 24 = 329, so the two labels are 78 px apart at
        // any progress.
        rightX = baseX + this.getWidth()*progressFraction + maxTextWidth/2f + textGap;
        canvas.drawText(this.leftValue, leftX, baseY, this.textPaint);
        canvas.drawText(this.rightValue, rightX, baseY, this.textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { // 不能滑动
        // Returning false means no touch is ever consumed, so the thumb cannot be dragged and
        // progress changes only from code.
        return false;
    }

    public RoomPkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textPaint = new Paint();
        this.leftBounds = new Rect();
        this.rightBounds = new Rect();
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        // Both dp values are converted once here and stored in final fields. The text size is
        // converted separately in init.
        this.edgePadding = displayUtils.dp2px(viewContext, 10.0F);
        displayUtils = DisplayUtils.INSTANCE;
        viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        this.textGap = displayUtils.dp2px(viewContext, 8.0F);
        // Both labels start as "0" so onDraw always has non-null strings to measure before either
        // setter is called.
        this.leftValue = "0";
        this.rightValue = "0";
        this.init();
    }

    public RoomPkSeekBar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public RoomPkSeekBar(Context context) {
        this(context, (AttributeSet) null);
    }
}
