/*
 * Draws a highlight onto the canvas within the given rectangle.
 */
package com.talrelin.miya.guide.callback;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface HighlightDrawer {
    void drawHighlight(Canvas canvas, RectF rectF);
}
