/*
 * Plays an animation with the same steps as BaseAnimatorSet under other names. start resets the
 * target, creates a new AnimatorSet, calls setAnimation so the subclass adds its animators to it,
 * applies the duration and any listener, then starts it. reset is the shared way to put a view
 * back to its untransformed state, and BaseAnimatorSet uses it too.
 */
package com.vellara.app.widgets.dialog.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A dialog's show or hide animation: a subclass fills animatorSet for its target in setAnimation,
 * start plays it, and the listener hears its start, end and cancel.
 */
public abstract class DialogAnimation {
    protected AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Half a second by default, set on the whole set, so it overrides the durations of the child
     * animators.
     */
    protected long duration = 500L;
    private DialogAnimationListener listener;

    public abstract void setAnimation(View target);

    public DialogAnimation duration(long duration) {
        this.duration = duration;
        return this;
    }

    public DialogAnimation setListener(DialogAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start(View target) {
        // Runs first so that animators starting from the view's current values begin at the plain
        // state, not where the last run stopped.
        reset(target);
        animatorSet = new AnimatorSet();
        setAnimation(target);
        animatorSet.setDuration(duration);
        // Checked once here, but the callbacks below read the field each time they fire, so a
        // later setListener call redirects this run's events.
        if (listener != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(animator);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    listener.onAnimationRepeat(animator);
                }
            });
        }
        animatorSet.start();
    }

    /** Puts the view back to its plain state: opaque, full size, in place, unturned. */
    public static void reset(View view) {
        // A null view is ignored, so callers may reset before a view exists.
        if (view == null) {
            return;
        }
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        // X and Y rotation are the 3D turns about the horizontal and vertical axes, cleared along
        // with the flat rotation.
        view.setRotationX(0f);
        view.setRotationY(0f);
    }

    public interface DialogAnimationListener {
        void onAnimationStart(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
