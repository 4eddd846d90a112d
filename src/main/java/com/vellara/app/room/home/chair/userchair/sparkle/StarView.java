/*
 * Draws count falling sprites. The sprites are rebuilt when the view gets a new non-empty size,
 * and setStyle picks the drawable and type passed to every Star.draw. Each onDraw posts
 * refreshTask to invalidate 5 ms later, so frames keep coming after the first draw.
 */
package com.vellara.app.room.home.chair.userchair.sparkle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.vellara.skin.R;

public class StarView extends View {

    private Star[] stars;
    private int count = 35;
    private int resId = R.drawable.date_honest_snow;
    private int style;
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    /**
     * Takes effect from the next frame; the view is not invalidated here.
     */
    public void setStyle(int resId, int type) {
        this.resId = resId;
        this.style = type;
    }

    public StarView(Context context) {
        super(context);
    }

    protected void createStars(int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        stars = new Star[count];
        for (int i = 0; i < count; i++) {
            Star star = Star.create(width, height, paint);
            stars[i] = star;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stars are rebuilt only on a real size change to a non-empty size; until the first such
        // layout stars is null and onDraw draws nothing.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            createStars(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stars == null) {
            return;
        }
        for (Star star : stars) {
            star.draw(getResources(), canvas, resId, style);
        }
        // Every frame moves each sprite one step, so fall speed depends on this 5 ms delay plus
        // the time each frame takes.
        getHandler().postDelayed(refreshTask, 5);
    }
}
