/*
 * Exit animation for dialogs: shrinks both axes from 1 to 0 and fades alpha from 1 to 0 together.
 * The duration comes from the caller, 250 ms for the sign dialog.
 */
package com.vellara.app.push.service;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class ScaleOutAnimation extends DialogAnimation {

    ScaleOutAnimation() {}

    @Override
    public void setAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.0F);
        ObjectAnimator alplaScale = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F);

        animatorSet.playTogether(scaleX, scaleY, alplaScale);
    }
}
