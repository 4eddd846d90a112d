package com.vellara.app.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice record page's pulse: count circles of one colour (rings or filled discs) around the
 * centre that widen and fade while recording or playing, a step every 50 ms between start and
 * stop.
 */
public final class OrderRecordingView extends View {
    private static final long FRAME_MS = 50L;
    private static final int STEPS = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 1;
    private int step;
    private boolean running;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % STEPS;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public OrderRecordingView(Context context) {
        this(context, null);
    }

    public OrderRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3f);
    }

    public void setUseRing(boolean useRing) {
        paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setCount(int count) {
        this.count = Math.max(1, count);
    }

    public void start() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
        step = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < count; i++) {
            // Each circle is a count-th of the way behind the one before it.
            float progress = ((step + i * STEPS / (float) count) % STEPS) / STEPS;
            paint.setAlpha((int) (alpha * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * progress, paint);
        }
        paint.setAlpha(alpha);
    }
}
