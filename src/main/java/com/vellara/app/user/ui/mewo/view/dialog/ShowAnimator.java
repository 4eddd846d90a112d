/*
 * Entrance animation that grows a view from 20% to 120% of its size and settles at full size,
 * scaling X and Y together on the inherited animator set for a slight overshoot.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.BaseAnimatorSet;

public final class ShowAnimator extends BaseAnimatorSet {

    ShowAnimator() {
    }
    
    @Override
    public void animate(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.2F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.2F, 1.2F, 1.0F});
        this.animatorSet.playTogether(new Animator[]{(Animator)scaleX, (Animator)scaleY});
    }
}
