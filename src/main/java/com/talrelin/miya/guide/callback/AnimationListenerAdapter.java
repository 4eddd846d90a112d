/*
 * Gives all three Animation.AnimationListener callbacks bodies that do nothing but reject a null
 * animation argument. A subclass can then override only the callbacks it needs.
 */
package com.talrelin.miya.guide.callback;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
