/*
 * Reads label attributes from XML into paints and sizes, then draws a rotated trapezoid band with
 * up to two centered text lines onto a host view's canvas. The constructor reads the attributes,
 * then initPaints creates the paints and bounds rects, then updateBounds measures the text and
 * derives height and width. That order matters because updateBounds needs the paints and rects to
 * exist. setTitle and setContent re-measure, so the next draw uses the new sizes.
 */
package com.vellara.app.shop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.shop.R;

public final class LabelViewHelper {
    private String content;
    private int contentColor;
    private Paint contentPaint;
    private float contentSize;
    private int contentStyle;
    /**
     * Only -45 and 45 change the canvas transform in draw; any other value draws the band
     * unrotated from the canvas origin.
     */
    private float direction;
    /**
     * Band height in pixels, set only by updateBounds; width is always twice it, which makes both
     * slanted sides exactly 45 degrees.
     */
    private int height;
    /**
     * Distance of the flat top edge below the apex; draw clamps a negative value to 0 and stores
     * the clamp back into this field.
     */
    private float topDistance;
    private String title;
    private int titleColor;
    private Paint titlePaint;
    private float titleSize;
    private int titleStyle;
    private int width;

    /**
     * Vertical gaps in pixels: above the title, between title and content, and below the content;
     * all three are added into height.
     */
    private float topPadding, centerPadding, bottomPadding;

    private Rect titleBounds, contentBounds;

    private int backgroundColor;
    private Paint backgroundPaint;

    public LabelViewHelper(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelView);

        topPadding = ta.getDimension(R.styleable.LabelView_labelTopPadding, context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.default_label_top_padding));
        centerPadding = ta.getDimension(R.styleable.LabelView_labelCenterPadding, 0);
        bottomPadding = ta.getDimension(R.styleable.LabelView_labelBottomPadding, context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.default_label_bottom_padding));
        topDistance = ta.getDimension(R.styleable.LabelView_labelTopDistance, 0);
        backgroundColor = ta.getColor(R.styleable.LabelView_backgroundColor, 0xff0000ff);

        titleColor = ta.getColor(R.styleable.LabelView_textTitleColor, 0xffffffff);
        contentColor = ta.getColor(R.styleable.LabelView_textContentColor, 0xffffffff);

        titleSize = ta.getDimension(R.styleable.LabelView_textTitleSize, context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.default_label_title_size));
        contentSize = ta.getDimension(R.styleable.LabelView_textContentSize, context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.default_label_content_size));

        title = ta.getString(R.styleable.LabelView_textTitle);
        content = ta.getString(R.styleable.LabelView_textContent);

        titleStyle = ta.getInt(R.styleable.LabelView_textTitleStyle, 0);
        contentStyle = ta.getInt(R.styleable.LabelView_textContentStyle, 0);

        direction = ta.getInt(R.styleable.LabelView_direction, -45);

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();
        // initPaints must run before updateBounds, because measuring needs titlePaint,
        // contentPaint and the bounds rects.
        initPaints();
        updateBounds();
    }

    public void draw(View view, Canvas canvas) {

        if (null == canvas || null == view)
            throw new IllegalArgumentException("LabelViewHelper draw canvas or view cant't be null!");

        // Paired with restore at the end so the translate and rotate do not leak into the host
        // view's later drawing.
        canvas.save();
        if (direction == -45) {
            // With height 40 and width 80, the canvas shifts left by 40 and then rotates -45
            // degrees around (40, 0), so the apex pivots on the view's top-left corner and the
            // band crosses that corner; width / 2 is integer division.
            canvas.translate(-width / 2, 0);
            canvas.rotate(direction, width / 2, 0);
        } else if (direction == 45) {
            // The band's diagonal span, height times root two: height 40 gives 56, so the band's
            // bottom-left corner lands 56 pixels in from the right edge before rotating 45 degrees
            // around it.
            int w_ = (int) (height * Math.sqrt(2));
            canvas.translate(view.getMeasuredWidth() - w_, -height);
            canvas.rotate(direction, 0, height);
        }

        Path path = new Path();
        path.moveTo(0, height);

        if (topDistance < 0)
            topDistance = 0;
        // Path corners: bottom-left (0, height), the two ends of the top edge, each topDistance
        // either side of center at y = topDistance, then bottom-right (width, height).
        path.lineTo(width / 2 - topDistance, topDistance);
        path.lineTo(width / 2 + topDistance, topDistance);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, backgroundPaint);


        // Baseline of the title sits below the top edge by topPadding plus the measured text
        // height; CENTER alignment makes width / 2 the horizontal middle.
        if (!TextUtils.isEmpty(title))
            canvas.drawText(title, width / 2, topDistance + topPadding + titleBounds.height(), titlePaint);

        // Content baseline stacks below the title: with topDistance 0, topPadding 8, title height
        // 20, centerPadding 0 and content height 14 it is 42. An empty title leaves titleBounds as
        // last measured, or zero if never measured.
        if (!TextUtils.isEmpty(content))
            canvas.drawText(content, (width / 2), topDistance + (topPadding + titleBounds.height() + centerPadding + contentBounds.height()), contentPaint);

        canvas.restore();
    }

    public void setContent(String content) {
        this.content = content;
        updateBounds();
    }

    public void setTitle(String title) {
        this.title = title;
        updateBounds();
    }

    /**
     * Changes only the paint, so no re-measure is needed; the backgroundColor field keeps its XML
     * value.
     */
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    private void initPaints() {
        titleBounds = new Rect();
        contentBounds = new Rect();

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(titleColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(titleSize);

        // Style 1 selects sans serif, 2 selects default bold, and any other value keeps the
        // paint's default typeface; content uses the same mapping.
        if (titleStyle == 1)
            titlePaint.setTypeface(Typeface.SANS_SERIF);
        else if (titleStyle == 2)
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(contentColor);
        contentPaint.setTextAlign(Paint.Align.CENTER);
        contentPaint.setTextSize(contentSize);

        if (contentStyle == 1)
            contentPaint.setTypeface(Typeface.SANS_SERIF);
        else if (contentStyle == 2)
            contentPaint.setTypeface(Typeface.DEFAULT_BOLD);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

    }

    /**
     * Re-measures only non-empty strings, then sums all gaps and text heights: paddings 8 and 8,
     * title 20 and content 14 give height 50 and width 100, truncated to int.
     */
    private void updateBounds() {
        if (!TextUtils.isEmpty(title))
            titlePaint.getTextBounds(title, 0, title.length(), titleBounds);

        if (!TextUtils.isEmpty(content))
            contentPaint.getTextBounds(content, 0, content.length(), contentBounds);

        height = (int) (topDistance + topPadding + centerPadding + bottomPadding + titleBounds.height() + contentBounds.height());
        width = height * 2;
    }

}
