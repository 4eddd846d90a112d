/*
 * Builds a dialog entrance animation that grows the view from 20% scale, overshoots to 120% and
 * settles at full size, on both axes together.
 */
package com.vellara.app.room.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class ShowAnimatorSet extends DialogAnimation {
	/**
	 * Package-private, so only classes in this package can create it.
	 */
	ShowAnimatorSet() {
	}

	@Override
	public void setAnimation(View view) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.2F, 1.2F, 1.0F});
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.2F, 1.2F, 1.0F});
		this.animatorSet.playTogether(new Animator[]{(Animator) scaleX, (Animator) scaleY});
	}
}
