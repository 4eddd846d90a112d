/*
 * Opening animation for the gift dialog. The target grows on both axes together from 20% to 120%
 * of its size, then settles at full size, which gives a brief overshoot.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

/**
 * 礼物冲出放大动画
 *
 */
public final class GiftScaleInAnimator extends DialogAnimation {

    GiftScaleInAnimator() {}

    @Override
    public void setAnimation(View target) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.2F, 1.2F, 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.2F, 1.2F, 1.0F});
        this.animatorSet.playTogether(
                scaleXAnimator,
                scaleYAnimator
        );
    }

}
