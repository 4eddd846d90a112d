/*
 * Builds a dialog exit animation that shrinks the view from full size to zero on both axes at
 * once, filling the animatorSet inherited from DialogAnimation.
 */
package com.vellara.app.room.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class DismissAnimatorSet extends DialogAnimation {
	/**
	 * Package-private, so only classes in this package can create it.
	 */
	DismissAnimatorSet() {
	}

	@Override
	public void setAnimation(View view) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.0F});
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.0F});
		this.animatorSet.playTogether(new Animator[]{(Animator) scaleX, (Animator) scaleY});
	}
}
