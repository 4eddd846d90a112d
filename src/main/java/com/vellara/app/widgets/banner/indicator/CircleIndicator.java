/*
 * Draws count dots centred across its width, each 3 dp in radius and spaced three radii apart, the
 * current page in white and the others in half-transparent white; setPages stores the numbers and
 * invalidates so onDraw runs again.
 */
package com.vellara.app.widgets.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A row of dots under a banner, one a page, the current one filled white. */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setPages(int count, int current) {
        this.count = count;
        // current is wrapped into 0..count-1, so 5 of 3 gives 2; a count of 0 leaves it 0.
        this.current = count == 0 ? 0 : current % count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single page needs no dots.
        if (count < 2) {
            return;
        }
        float step = radius * 3;
        // The leftmost dot's centre, chosen so the row is centred: with a radius of 6 px, 3 dots
        // and a width of 300, step is 18 and x = (300 - 36) / 2 = 132, giving dots at 132, 150 and
        // 168.
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
