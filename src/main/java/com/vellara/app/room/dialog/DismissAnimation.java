/*
 * Dialog exit effect that shrinks the view from full size down to nothing, scaling both axes
 * together so it collapses toward its pivot.
 */
package com.vellara.app.room.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public final class DismissAnimation extends DialogAnimation {

    @Override
    public void setAnimation(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
        animatorSet.playTogether(scaleX, scaleY);
    }

    /**
     * Package-private, so only dialogs in this package create it.
     */
    DismissAnimation() {

    }
}
