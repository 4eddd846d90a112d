/*
 * Scales a dialog view up from 20% through a 120% overshoot to full size, on both axes together in
 * the base class's animatorSet.
 */
package com.vellara.app.user.ui.mewo.view.dialog

import android.animation.ObjectAnimator
import android.view.View
import com.vellara.app.widgets.dialog.anim.DialogAnimation

class ScaleInAnimator:DialogAnimation() {
    override fun setAnimation(view: View) {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.2f,1.0f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.2f,1.0f)
        animatorSet.playTogether(animatorX, animatorY)
    }
}
