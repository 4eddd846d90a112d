/*
 * Scales a dialog view in from 60% to 120% and back to full size, so it pops in with a bounce; the
 * duration is left to the caller.
 */
package com.vellara.app.egg.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class BounceAnimator extends DialogAnimation {

    BounceAnimator() {
    }

    @Override
    public void setAnimation(View v) {
        // X and Y share the same keyframes so the view keeps its proportions throughout; 0.6 to
        // 1.2 overshoots by 20% before settling at 1.
        Animator animScaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.6f, 1.2f, 1f);
        Animator animScaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.6f, 1.2f, 1f);

        animatorSet.playTogether(animScaleX, animScaleY);
    }
}
