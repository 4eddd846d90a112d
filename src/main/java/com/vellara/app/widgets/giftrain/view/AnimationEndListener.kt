package com.vellara.app.widgets.giftrain.view

import android.animation.ValueAnimator
import com.vellara.app.widgets.flags.Flags
import com.dalvenix.core.EventBus

// Posts an event once the intro animation has fully played
internal object AnimationEndListener : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Compared exactly against 1.0f, so only the final frame of a pass posts the event.
        if (1.0f == valueAnimator.animatedFraction) {
            EventBus.post(Flags.Placeholder())
        }
    }
}
