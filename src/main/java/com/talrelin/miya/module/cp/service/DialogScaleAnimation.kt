/*
 * Dialog entry animation that scales the target view from 0.2 up to 1.2 and back to 1 on both axes
 * at the same time, so the dialog overshoots before it settles.
 */
package com.talrelin.miya.module.cp.service

import android.animation.ObjectAnimator
import android.view.View
import com.vellara.app.widgets.dialog.anim.DialogAnimation as BaseAnimatorSet

class DialogScaleAnimation: BaseAnimatorSet() {
    override fun setAnimation(target: View) {
        val scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.2f,1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.2f,1.2f, 1f)
            animatorSet.playTogether(scaleX, scaleY)
    }
}
