package com.vellara.app.util

import android.animation.Animator
import android.view.animation.Animation

/** Hands the animator's events to listener. */
fun Animator.setCustomAnimationListener(listener: Animator.AnimatorListener) {
    addListener(listener)
}

/** Hands the animation's events to listener. */
fun Animation.setCustomAnimationListener(listener: Animation.AnimationListener) {
    setAnimationListener(listener)
}
