package com.vellara.app.view.bubble

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * Applies the parsed composition and loops it. A null view makes every step a no-op.
 */
internal class LottieCompositionListener<T>(private val view: LottieAnimationView?) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        view?.let {
            it.setComposition(composition)
        }
        view?.let {
            // A repeat count of -1 loops the animation indefinitely.
            it.setRepeatCount(-1);
        }
        view?.let {
            it.playAnimation();
        }
    }
}
