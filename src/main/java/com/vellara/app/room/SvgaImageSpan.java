/*
 * Places an SVGA animation inline in text. The drawable is sized once from its video, getSize
 * reserves its width and reshapes the line metrics around it, and draw centres it vertically on
 * the line.
 */
package com.vellara.app.room;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.opensource.svgaplayer.SVGADrawable;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

public class SvgaImageSpan extends ImageSpan {
    public SvgaImageSpan(SVGADrawable drawable) {
        super(drawable);
        // Bounds take half the video width and height as dp, so a 200x100 video becomes 100x50 dp,
        // which is 200x100 px at density 2.
        drawable.setBounds(0, 0, DensityUtil.dpToPx(BaseApp.getApplication(), (float) (drawable.getVideoItem().getVideoSize().getWidth() / 2.0)), DensityUtil.dpToPx(BaseApp.getApplication(), (float) (drawable.getVideoItem().getVideoSize().getHeight() / 2.0)));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int fontCenter = fontHeight / 4;

            // For a 40 px drawable and a 20 px font, centerY is 20 and fontCenter 5, giving ascent
            // and top -25 and bottom and descent 15.
            fm.top = fm.ascent = -(centerY + fontCenter);
            fm.bottom = centerY - fontCenter;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // center the drawable on the text line around the baseline
        int transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        // With baseline 50, ascent -16 and descent 4, the text centre is 52; a 40 px drawable gets
        // transY 32. save and restore keep the translation from affecting later drawing.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
