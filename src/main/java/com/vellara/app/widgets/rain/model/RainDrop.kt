package com.vellara.app.widgets.rain.model

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/** One falling drop of a rain: its view and the animation that moves it down. */
class RainDrop(val view: LottieAnimationView, val fall: ValueAnimator) {
    var grabbed = false
}
