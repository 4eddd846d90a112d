package com.anim.value;

import android.animation.ValueAnimator;

/**
 * A value animation with listeners that receive this animator: Android's ValueAnimator under the
 * name the game dialogs use.
 */
public final class ValueAnimatorCompat {
    /** Told of each frame's value. */
    public interface UpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat valueAnimator);
    }

    private final ValueAnimator animator;

    private ValueAnimatorCompat(ValueAnimator animator) {
        this.animator = animator;
    }

    public static ValueAnimatorCompat ofInt(int... values) {
        return new ValueAnimatorCompat(ValueAnimator.ofInt(values));
    }

    public ValueAnimatorCompat setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void addUpdateListener(UpdateListener listener) {
        animator.addUpdateListener(animation -> listener.onAnimationUpdate(this));
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void start() {
        animator.start();
    }
}
