/*
 * Receives a parsed Lottie composition and plays it on the given view in an endless loop;
 * BubbleLayout attaches one to each data.json it parses.
 */
package com.vellara.app.view.bubble

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

/**
 * When the view is null, the result is dropped.
 */
internal class LottieCompositionListener<T>(private val view: LottieAnimationView?) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        view?.let {
            it.setComposition(composition)
        }
        view?.let {
            // The animation loops indefinitely.
            it.setRepeatCount(LottieDrawable.INFINITE);
        }
        view?.let {
            it.playAnimation();
        }
    }
}
