/*
 * Shrinks a dialog view from full size to 60% on both axes together, used as the egg dialog's
 * dismiss animation; the caller sets the duration.
 */
package com.vellara.app.egg.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class ShrinkAnimator extends DialogAnimation {

    ShrinkAnimator() {
    }

    @Override
    public void setAnimation(View v) {
        // Unlike the bounce-in, there is no overshoot: the scale goes straight down to 0.6.
        Animator animScaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.6f);
        Animator animScaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.6f);

        animatorSet.playTogether(animScaleX, animScaleY);
    }
}
