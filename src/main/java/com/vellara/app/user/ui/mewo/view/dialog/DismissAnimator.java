/*
 * Dismissal animation that shrinks a view from full size to nothing by scaling X and Y from 1 to 0
 * together on the inherited animator set.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.BaseAnimatorSet;

public final class DismissAnimator extends BaseAnimatorSet {

    /**
     * Package-private, so only classes in this package create it.
     */
    DismissAnimator() {
    }
    
    @Override
    public void animate(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.0F});
        this.animatorSet.playTogether(new Animator[]{(Animator)scaleX, (Animator)scaleY});
    }
}
