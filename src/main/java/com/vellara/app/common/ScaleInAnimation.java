/*
 * Gives a dialog a pop-in entrance. Its view scales on both axes from 0.2, past 1.2, back to 1.0,
 * with both animators played together in the inherited animator set.
 */
package com.vellara.app.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleInAnimation extends DialogAnimation {
    ScaleInAnimation() {
        super();
    }

    @Override
    public void setAnimation(View view) {
        // A null view throws here.
        Intrinsics.checkParameterIsNotNull(view, "view");
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.2F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.2F, 1.2F, 1.0F});

        animatorSet.playTogether(new Animator[]{(Animator) scaleX, (Animator) scaleY});
    }
}
