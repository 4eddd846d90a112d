/*
 * Draws a centered ripple: it adds rippleAmount circular child views, each scaled from 1 up to
 * scale while fading out, repeated without end and staggered so the ripples start one after
 * another. Attributes set color, stroke, radius, timing, count and fill style, and initAttributes
 * builds the shared paint, the child size and the animator set. startAnimation shows the ripple
 * views and starts the set; scheduleStop posts stopRunnable on the handler, which ends the set and
 * hides the whole layout; stopAnimation cancels and discards the set so the next start rebuilds
 * it. Changing scale or radius rebuilds children and animators.
 */
package com.vellara.app.widgets.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.vellara.skin.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    private Paint paint;
    private int rippleColor;
    private float strokeWidth;
    private float radius;
    private int duration;
    private int rippleAmount;
    private float scale;
    private AnimatorSet animatorSet;
    private int rippleType;
    private ArrayList<RippleView> rippleViews = new ArrayList<RippleView>();
    /**
     * Bound to the Looper of the constructing thread, so the view must be built on a thread that
     * has one.
     */
    private Handler handler = new Handler();
    private RelativeLayout.LayoutParams layoutParams;
    private int delay;
    private int delayCount;
    private ArrayList<Animator> animators;

    /**
     * Skips initAttributes, so paint, layout params, counts and sizes keep their null or zero
     * defaults.
     */
    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Layout previews get no paint, children or animators.
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException(
                    "Attributes should be provided to this view,");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(R.color.rippelColor));
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        radius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.rippleRadius));
        duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION_TIME);
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_RIPPLE_COUNT);
        scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE);
        rippleType = typedArray.getInt(R.styleable.RippleBackground_rb_type, DEFAULT_FILL_TYPE);
        typedArray.recycle();

        // Integer division, so rippleAmount must not be zero; with the defaults, 3000 / 6 gives
        // 500 ms between ripple starts.
        delay = duration / rippleAmount;

        paint = new Paint();
        paint.setAntiAlias(true);

        if (rippleType == DEFAULT_FILL_TYPE) {
            // In fill mode the stroke is zeroed so the circle is not inset and fills its child
            // view.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint.setColor(rippleColor);
        paint.setStrokeWidth(strokeWidth);

        // Side of each square child: with radius 32 px and stroke 2 px it is 2 × 34 = 68 px, room
        // for the circle plus its stroke.
        layoutParams = new RelativeLayout.LayoutParams(
                (int) (2 * (radius + strokeWidth)),
                (int) (2 * (radius + strokeWidth)));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);


        setupAnimators();
    }

    /**
     * 设置波纹扩大的比例
     */
    public void setRippleScale(float rifloat) {
        try {
            scale = rifloat;
            // Removes every child of the layout, not only the ripple views, before the rebuild
            // adds new ones.
            removeAllViews();
            invalidate();
            if (animatorSet != null) {
                animatorSet.cancel();
                animators.clear();
            }
            animatorSet = null;
            animators = null;
            // The rebuilt set is not started; startAnimation has to be called again.
            setupAnimators();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRippleRaius(float raius) {
        radius = raius;
        // Only the children created by the rebuild below get the new size.
        layoutParams = new RelativeLayout.LayoutParams(
                (int) (2 * (raius + strokeWidth)),
                (int) (2 * (raius + strokeWidth)));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        animatorSet = null;
        animators = null;
        setupAnimators();
    }

    /**
     * Reuses an existing set and list; the ripple views of an earlier setup are replaced by
     * rippleAmount new ones.
     */
    private void setupAnimators() {
        for (RippleView rippleView : rippleViews) {
            removeView(rippleView);
        }
        rippleViews.clear();

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (animators == null) {
            animators = new ArrayList<>();
        }
        animators.clear();
        for (int i = 0; i < rippleAmount; i++) {
            final RippleView rippleView = new RippleView(getContext());
            addView(rippleView, layoutParams);
            this.rippleViews.add(rippleView);

            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // A start delay applies once, not on each repeat, so ripple i stays i × delay behind
            // the first: with defaults the third ripple (i = 2) trails by 1000 ms.
            scaleXAnimator.setStartDelay(i * delay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);

            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);

            scaleYAnimator.setStartDelay(i * delay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);

            alphaAnimator.setStartDelay(i * delay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        animatorSet.playTogether(animators);
    }


    public void setRippleColor(int color) {
        rippleColor = color;
        // The paint is shared, so every ripple view uses the new color at its next draw.
        paint.setColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending stop so it cannot run on a detached view.
        handler.removeCallbacks(stopRunnable);
        stopAnimation();
    }

    public void stopAnimation() {
        clearAnimation();
        if (animatorSet != null) {
            // Listeners are removed first, so the cancel notifies none of them.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        // With the set gone, the next startAnimation rebuilds it with a fresh set of ripple views.
        animatorSet = null;
    }

    public void startAnimation() {
        // Rebuilds when stopAnimation or a setter left no set.
        if (animatorSet == null) setupAnimators();
        handler.removeCallbacks(stopRunnable);

        for (RippleView rippleView : rippleViews) {
            // Ripple views are created invisible and appear only here; this does not undo the GONE
            // that stopRunnable puts on the layout itself.
            rippleView.setVisibility(VISIBLE);
        }

        // Calling again while already started leaves the set running, apart from cancelling a
        // pending stop.
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    /**
     * Pushes the pending stop back by one second; after six postponements
     * the earlier stop is no longer cancelled.
     */
    public void scheduleStop() {
        if (animatorSet == null) return;
        if (!animatorSet.isRunning()) return;

        // Trace while running: calls 1 to 6 each raise the count and replace the pending stop;
        // from the seventh call the count stays 6 and each call adds another stop one second out
        // beside those already queued, until one runs and resets the count.
        if (delayCount <= 5) {
            delayCount++;
            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, 1000L);
        } else if (delayCount == 6) {
            handler.postDelayed(stopRunnable, 1000L);
        }
    }

    /**
     * Any other rb_type value draws stroked rings instead of filled circles.
     */
    private final static int DEFAULT_FILL_TYPE = 0;
    private final static int DEFAULT_DURATION_TIME = 3000;
    private final static float DEFAULT_SCALE = 6.0f;
    private final static int DEFAULT_RIPPLE_COUNT = 6;

    private Runnable stopRunnable = new Runnable() {
        public void run() {
            delayCount = 0;
            if (animatorSet != null) animatorSet.end();
            // Hides the whole layout, not just the ripple views.
            setVisibility(View.GONE);
        }
    };

    private class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The center is half the shorter side, using integer division, and the radius is inset
            // by the stroke width so the stroke stays inside the view: for a 68 px view and stroke
            // 2, center 34 and radius 32.
            canvas.drawCircle(Math.min(getWidth(), getHeight()) / 2, Math.min(getWidth(), getHeight()) / 2, (Math.min(getWidth(), getHeight()) / 2) - strokeWidth, paint);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            this.clearAnimation();
        }
    }
}
