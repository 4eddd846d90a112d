/*
 * Draws an endless vertical strip of bitmaps that scrolls at a steady pixel-per-second speed. The
 * constructor reads styled attributes, loads the bitmaps (repeating them by weight) and fills
 * sceneIndices, the order in which list entries appear. Each onDraw measures the time since the
 * last frame, moves offset by speed times that time, stacks bitmaps from offset down until the
 * clip height is covered, and schedules the next frame while scrolling. getBitmap2 rescales each
 * entry to the view width the first time it is drawn at that width. start switches scrolling on.
 */
package com.vellara.app.widgets.scrollingimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalsarel.image.BitmapUtils;
import com.vellara.skin.R;

import java.util.ArrayList;
import java.util.Random;

public class ScrollingImageView extends View {
    public Paint paint = null;
    /**
     * Static and public, so replacing it changes loading for every instance built afterwards. A
     * BitmapDrawable hands back its own bitmap; any other drawable is rendered once into a new
     * ARGB_8888 bitmap of its intrinsic size.
     */
    public static BitmapLoader bitmapLoader = new BitmapLoader() {
        @Override
        public Bitmap load(Context context, int id) {
            Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    };

    private ArrayList<Bitmap> bitmaps;
    private int frameIndex = 0;
    /**
     * Each entry is an index into bitmaps; frameIndex walks this array cyclically.
     */
    private int[] sceneIndices;
    private boolean scrolling;
    private final Rect bounds = new Rect();
    /**
     * Vertical position of the first visible bitmap. It only decreases, and it wraps back by one
     * bitmap height once that bitmap is fully off screen.
     */
    private float offset = 0;
    /**
     * Pixels per second, 60 by default; its sign chooses the direction in adjustOffset, while its
     * absolute value sets the rate.
     */
    private final double speed;
    /**
     * -1 marks "no frame yet", so the first frame after start gets an elapsed time of 0 instead of
     * a jump.
     */
    private long lastFrameTime = -1;
    private long elapsedTime = -1;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingImageView, 0, 0);
        int initialState;
        try {
            initialState = a.getInt(R.styleable.ScrollingImageView_initialState, 0);

            TypedValue value;

            speed = a.getDimension(R.styleable.ScrollingImageView_speed, 60);

            int sceneLength = a.getInt(R.styleable.ScrollingImageView_sceneLength, 1000);

            int randomnessId = a.getResourceId(R.styleable.ScrollingImageView_randomness, 0);

            boolean contiguous = a.getBoolean(R.styleable.ScrollingImageView_contiguous, false);

            int[] randomness = new int[0];
            if (randomnessId > 0) {
                randomness = getResources().getIntArray(randomnessId);
            }

            int scrollSourceType;
            if (isInEditMode()) {
                scrollSourceType = TypedValue.TYPE_STRING;
            } else {
                value = a.peekValue(R.styleable.ScrollingImageView_scroll_source);
                scrollSourceType = value.type;
            }

            if (scrollSourceType == TypedValue.TYPE_REFERENCE) {
                int id = a.getResourceId(R.styleable.ScrollingImageView_scroll_source, 0);

                final TypedArray typedArray = getResources().obtainTypedArray(id);
                try {
                    int totalWeight = 0;
                    for (int weight : randomness) {
                        totalWeight += weight;
                    }

                    bitmaps = new ArrayList<>(Math.max(typedArray.length(), totalWeight));
                    for (int index = 0; index < typedArray.length(); index++) {
                        // Weights repeat entries to bias random picks. Example: three drawables
                        // with randomness {2,1} are added 2, 1 and 1 times, giving 4 entries where
                        // the first is picked half the time. A weight of 0 still adds one copy.
                        int repeat = (randomness.length > 0 && index < randomness.length) ? Math.max(1, randomness[index]) : 1;
                        Bitmap bitmap = bitmapLoader.load(getContext(), typedArray.getResourceId(index, 0));
                        for (int i = 0; i < repeat; i++) {
                            bitmaps.add(bitmap);
                        }
                    }

                    Random random = new Random();
                    sceneIndices = new int[sceneLength];
                    for (int i = 0; i < sceneIndices.length; i++) {
                        if (contiguous) {
                            // The contiguous mode cycles through the list in order: with 4 entries
                            // and sceneLength 1000 the indices run 0,1,2,3,0,1,…
                            sceneIndices[i] = i % bitmaps.size();
                        } else {
                            sceneIndices[i] = random.nextInt(bitmaps.size());
                        }
                    }
                } finally {
                    typedArray.recycle();
                }
            } else if (scrollSourceType == TypedValue.TYPE_STRING) {
                // A string-typed value is treated as a single drawable resource, shown as a scene
                // of length one.
                Bitmap bitmap = bitmapLoader.load(getContext(), a.getResourceId(R.styleable.ScrollingImageView_scroll_source, 0));
                if (bitmap != null) {
                    bitmaps = new ArrayList<>(1);
                    bitmaps.add(bitmap);
                    sceneIndices = new int[]{0};
                } else {
                    bitmaps = new ArrayList<>();
                }
            }
        } finally {
            a.recycle();
        }

        // initialState 0 starts scrolling straight from the constructor; any other value waits for
        // start().
        if (initialState == 0) {
            start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        // Elapsed time is measured before the empty-list return, so the clock advances even when
        // nothing is drawn.
        if (lastFrameTime == -1) {
            lastFrameTime = System.nanoTime();
        }
        elapsedTime = System.nanoTime() - lastFrameTime;
        lastFrameTime = System.nanoTime();

        super.onDraw(canvas);
        if (canvas == null || bitmaps.isEmpty()) {
            return;
        }
        canvas.getClipBounds(bounds);

        // Drops bitmaps that have scrolled fully above the top. Example: offset -105 with a 100px
        // bitmap becomes -5, and frameIndex moves to the next scene entry.
        while (offset <= -getBitmap2(frameIndex).getHeight()) {
            offset += getBitmap2(frameIndex).getHeight();
            frameIndex = (frameIndex + 1) % sceneIndices.length;
        }

        float currentOffset = offset;
        // Keeps drawing the next scene entry below the previous one until the running offset
        // passes the clip height, so a short bitmap may be drawn several times in one frame.
        for (int index = 0; currentOffset < bounds.height(); index++) {
            Bitmap bitmap = getBitmap2((frameIndex + index) % sceneIndices.length);

            float height = bitmap.getHeight();
            canvas.drawBitmap(bitmap, 0, adjustOffset(height, currentOffset), paint);
            currentOffset += height;
        }
        if (scrolling && speed != 0) {
            // Distance equals speed in px/s times elapsed nanoseconds over 1e9. At 60 px/s a frame
            // 16,666,667 ns long moves the strip 1px.
            offset -= Math.abs(speed) / 1000000000d * elapsedTime;
            postInvalidateOnAnimation();
        }
    }

    private Bitmap getBitmap2(int index) {

        int resId = sceneIndices[index];
        Bitmap bitmap = bitmaps.get(resId);
        // The scaled copy replaces the list slot, so later frames at the same width skip scaling.
        // A width change rescales from the already scaled copy.
        if (bitmap.getWidth() != getWidth()) {
            bitmaps.set(resId, BitmapUtils.scaleToWidth(bitmap, getWidth()));
        }
        return bitmaps.get(resId);
    }

    private float adjustOffset(float height, float offset) {
        if (speed < 0) {
            // Negative speed mirrors the layout so the strip stacks upward from the bottom.
            // Example: clip height 500, bitmap 100, offset -10 draws at y=410.
            return bounds.height() - height - offset;
        } else {
            return offset;
        }
    }

    public void start() {
        if (!scrolling) {
            scrolling = true;
            // Resetting the clock keeps time spent stopped from turning into one large jump on the
            // first new frame.
            lastFrameTime = -1;
            postInvalidateOnAnimation();
        }
    }
}
