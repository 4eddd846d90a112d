/*
 * Shrinks a dialog view from full size to zero on both axes together, using the animatorSet
 * supplied by DialogAnimation.
 */
package com.vellara.app.user.ui.mewo.view.dialog

import android.animation.ObjectAnimator
import android.view.View
import com.vellara.app.widgets.dialog.anim.DialogAnimation

class ScaleOutAnimator:DialogAnimation() {
    override fun setAnimation(view: View) {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,0.0f)
        animatorSet.playTogether(animatorX, animatorY)
    }
}
