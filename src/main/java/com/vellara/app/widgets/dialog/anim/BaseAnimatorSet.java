/*
 * Each play builds the animation afresh. It resets the view, swaps in a new AnimatorSet, lets the
 * subclass add its animators in animate, applies the duration and listener, then starts the set.
 * Because the set is new each time, animators and listeners from an earlier play are not carried
 * over. reset hands off to DialogAnimation.reset.
 */
package com.vellara.app.widgets.dialog.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A dialog's enter or exit animation: a subclass fills animatorSet for its view in animate, play
 * runs it, and the listener hears its start, end and cancel.
 */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Milliseconds, set on the whole set after animate, so it overrides any durations the subclass
     * gave its own animators.
     */
    protected long duration = 500L;
    private Listener listener;

    public abstract void animate(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void play(View view) {
        // Clears the alpha, scale, translation and rotation left by an earlier run, so the new one
        // starts from the plain state.
        reset(view);
        // A fresh set each time; animate must add to this field as it now stands, not to a set
        // held from before.
        animatorSet = new AnimatorSet();
        animate(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            // The listener is captured here, so a setListener call during the run doesn't change
            // who hears this run's events.
            final Listener l = listener;
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    l.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    l.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    l.onAnimationCancel(animator);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    l.onAnimationRepeat(animator);
                }
            });
        }
        animatorSet.start();
    }

    /** Puts the view back to its plain state before an animation. */
    public static void reset(View view) {
        DialogAnimation.reset(view);
    }

    public interface Listener {
        void onAnimationStart(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
