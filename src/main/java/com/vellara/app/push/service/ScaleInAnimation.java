/*
 * Entrance animation for dialogs: scales both axes from 0 to an overshoot of 1.2 and back to 1.0,
 * while alpha fades from 0 to 1, all together. The caller sets the duration.
 */
package com.vellara.app.push.service;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class ScaleInAnimation extends DialogAnimation {

    ScaleInAnimation() {}

    @Override
    public void setAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0F, 1.2F, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0F, 1.2F, 1.0F);
        ObjectAnimator alplaScale = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);

        animatorSet.playTogether(scaleX, scaleY, alplaScale);
    }
}
