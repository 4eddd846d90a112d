/*
 * Sizes itself to its text's bounds plus padding, draws the text centred in textColor, then draws
 * it again in clipColor inside a clip rectangle that covers clipPercent of the width, starting
 * from the left or right edge. onEnter and onLeave set that percent and side from the pager's
 * progress. onSelected and onDeselected change nothing, so the look depends only on those two.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.talmero.ui.indicateView.navigator.common.base.TitleView;

/**
 * A text tab title drawn twice: in its text colour, and over it in the clip colour, clipped to
 * the part the pager has scrolled onto, so the selected colour sweeps across as the page changes.
 */
public class ClipPagerTitleView extends View implements TitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Measured in onMeasure and read again in onDraw to centre the text horizontally.
     */
    private final Rect textBounds = new Rect();
    private String text = "";
    private int textColor;
    private int clipColor;
    private boolean leftToRight;
    private float clipPercent;

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        // 10dp of padding on each side and none above or below.
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int width = textBounds.width() + getPaddingLeft() + getPaddingRight();
        int height = textBounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - textBounds.width()) / 2f;
        // This is the baseline: font metrics give top negative and bottom positive, so (height -
        // bottom - top) / 2 puts the middle of the font's box at the view's middle.
        float y = (getHeight() - metrics.bottom - metrics.top) / 2f;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        // save and restore keep the clip from reaching later drawing on this canvas.
        canvas.save();
        // For width 100 and clipPercent 0.3, the coloured part is 0 to 30 from the left, or 70 to
        // 100 from the right.
        float clipWidth = getWidth() * clipPercent;
        if (leftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The side flips when leaving: leavePercent 0.25 with leftToRight true leaves the right
        // 75% in clipColor.
        this.leftToRight = !leftToRight;
        clipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        this.leftToRight = leftToRight;
        clipPercent = enterPercent;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes an empty string so that onMeasure can measure it; requestLayout follows
        // because the size depends on the text.
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        // A colour change only redraws, since the size stays the same.
        this.textColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return clipColor;
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }
}
