/*
 * Closing animation for the gift dialog. The target shrinks on both axes together from full size
 * to nothing; the caller sets the duration.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

/**
 * 礼物缩小消失动画
 *
 */
public final class GiftScaleOutAnimator extends DialogAnimation {

    GiftScaleOutAnimator() {}

    @Override
    public void setAnimation(View target) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 0.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 0.0F});
        this.animatorSet.playTogether(
                scaleXAnimator,
                scaleYAnimator
        );
    }
}
