/*
 * Dialog entry effect that grows the view from 0.2 scale, overshoots to 1.2, then settles at full
 * size, scaling both axes together.
 */
package com.vellara.app.room.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class ShowAnimation extends DialogAnimation {

    @Override
    public void setAnimation(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.2f, 1.0f);
        animatorSet.playTogether(scaleX, scaleY);
    }

    ShowAnimation() {

    }
}
