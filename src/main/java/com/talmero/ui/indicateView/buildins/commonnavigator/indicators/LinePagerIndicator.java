/*
 * updateScroll does all the work. It takes the item rectangles set by setDataList for the current
 * page and the next, picks left and right edges for each by mode, and moves the line between them
 * by positionOffset through the start and end interpolators, then redraws; onDraw only paints
 * lineRect. Page selection and scroll-state calls are ignored. Until a non-empty list is set,
 * scrolls leave the line as it was, an empty rect at first.
 */
package com.talmero.ui.indicateView.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.talmero.ui.indicateView.FragmentContainerHelper;
import com.talmero.ui.indicateView.common.navigator.model.IndicatorItem;
import com.talmero.ui.indicateView.navigator.common.base.Indicator2;

import java.util.List;

/**
 * A rounded line under the selected title that slides to the next title as the pager scrolls:
 * as wide as the title (MODE_MATCH_EDGE), as its text (MODE_WRAP_CONTENT) or a set width
 * (MODE_EXACTLY); its colour blends through the given colours from page to page.
 */
public class LinePagerIndicator extends View implements Indicator2 {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Defaults to 0, which is MODE_MATCH_EDGE.
     */
    private int mode;
    /**
     * Left and right edges have separate interpolators; with different curves the line stretches
     * and then shrinks as it slides.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Lifts the line's bottom this far above the view's bottom.
     */
    private float yOffset;
    private float lineHeight;
    /**
     * Inset from each edge in MATCH_EDGE and WRAP_CONTENT modes; EXACTLY ignores it.
     */
    private float xOffset;
    /**
     * Read only in MODE_EXACTLY.
     */
    private float lineWidth;
    private float roundRadius;
    /**
     * Cycled by page index; null or empty leaves the paint's colour as it is.
     */
    private Integer[] colors;
    private List<IndicatorItem> dataList;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void updateScroll(int position, float positionOffset, int positionOffsetPixels) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Colours repeat every colors.length pages: with three colours, page 4 blends from
        // colors[1] to colors[2] as positionOffset goes from 0 to 1. Math.abs keeps the index
        // non-negative for a negative position.
        if (colors != null && colors.length > 0) {
            int currentColor = colors[Math.abs(position) % colors.length];
            int nextColor = colors[Math.abs(position + 1) % colors.length];
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, currentColor, nextColor));
        }
        // getItemAt makes up an item past either end of the list, so on the last page next lies
        // one tab width to its right instead of throwing.
        IndicatorItem current = FragmentContainerHelper.getItemAt(dataList, position);
        IndicatorItem next = FragmentContainerHelper.getItemAt(dataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_MATCH_EDGE) {
            leftX = current.left + xOffset;
            nextLeftX = next.left + xOffset;
            rightX = current.right - xOffset;
            nextRightX = next.right - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.contentLeft + xOffset;
            nextLeftX = next.contentLeft + xOffset;
            rightX = current.contentRight - xOffset;
            nextRightX = next.contentRight - xOffset;
        } else {
            // Centres a lineWidth-wide line in each item: for an item from 100 to 200 and
            // lineWidth 20, the edges are 140 and 160.
            leftX = current.left + (current.width() - lineWidth) / 2;
            nextLeftX = next.left + (next.width() - lineWidth) / 2;
            rightX = current.left + (current.width() + lineWidth) / 2;
            nextRightX = next.left + (next.width() + lineWidth) / 2;
        }
        // At offset 0 the line sits on the current item and at 1 on the next; left edges 140 and
        // 260 at offset 0.5 with a linear interpolator give 200.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The line's vertical place comes from the view's height, so it keeps to the bottom,
        // raised by yOffset.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public void setDataList(List<IndicatorItem> dataList) {
        this.dataList = dataList;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Any value but the three mode constants throws, and the mode stays as it was.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null brings back a linear interpolator, so updateScroll never gets a null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * The int overloads only widen to float.
     */
    public void setLineHeight(int lineHeight) {
        setLineHeight((float) lineHeight);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        setLineWidth((float) lineWidth);
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        setRoundRadius((float) roundRadius);
    }

    public Integer[] getColors() {
        return colors;
    }

    /**
     * Elements must be non-null, since updateScroll unboxes them.
     */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }
}
