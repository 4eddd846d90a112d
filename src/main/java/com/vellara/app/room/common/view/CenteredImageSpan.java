/*
 * Draws an inline bitmap so that its vertical midpoint sits on the midpoint of the surrounding
 * font. getSize stretches the line's font metrics to the image height around that font center.
 * draw moves the canvas to the same center before painting, so the reserved line space and the
 * drawn image line up.
 */
package com.vellara.app.room.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap b) {
            super(context, b);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.descent - fmPaint.ascent;
                int drHeight = rect.bottom - rect.top;

                // The center is measured from the baseline: with ascent -30 and descent 10,
                // fontHeight is 40 and centerY is -10, so a 60 px image gets ascent -40 and bottom
                // 20.
                int centerY = fmPaint.ascent + fontHeight / 2;

                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = centerY + drHeight / 2;
                fm.descent = fm.bottom;
            }
            // The advance width is rect.right, which equals the image width only while the bounds
            // start at left 0.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // This is the midpoint of the font box on baseline y: with y 100, ascent -30 and
            // descent 10 it is 90, and a 60 px tall image gives transY 60.
            int fontHeight = (fmPaint.descent + y + y + fmPaint.ascent) / 2;
            int transY = fontHeight - drawable.getBounds().bottom / 2;

            // Saving and restoring keeps the translation from shifting whatever the canvas draws
            // after this span.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
}
