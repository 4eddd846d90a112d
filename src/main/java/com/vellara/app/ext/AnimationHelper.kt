/*
 * Wraps listener registration: the first two methods do the same thing for view animations, and
 * the third is for property animators.
 */
package com.vellara.app.ext

import android.animation.Animator
import android.view.animation.Animation

/** Listeners set on view animations and animators. */
object AnimationHelper {
    /**
     * A view animation holds a single listener, so this replaces any listener set before, just as
     * setAnimationListener below does.
     */
    fun setListener(animation: Animation, listener: Animation.AnimationListener) {
        animation.setAnimationListener(listener)
    }

    fun setAnimationListener(animation: Animation, listener: Animation.AnimationListener) {
        animation.setAnimationListener(listener)
    }

    /**
     * Animators keep a list of listeners, so each one added here is called along with those added
     * earlier.
     */
    fun addAnimatorListener(animator: Animator, listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }
}
