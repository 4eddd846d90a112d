package com.vellara.app.ext;

import android.animation.Animator;

public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** The listener hears the animator's start, end, cancel and repeat. */
    public static void addListener(Animator animator, Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }
}
