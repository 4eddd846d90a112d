/*
 * A dialog base that places its content at the top of the window and animates it vertically. The
 * constructor builds a show animation that slides the content down from one full height above its
 * place, and a hide animation that slides it back up. onStart pins both the container and the
 * window to the top, onAttachedToWindow starts the show animation, and dismiss goes through the
 * hide animation. The show and hide styles are built once on demand and reused; they scale the
 * view between 0.9 and 1.0.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

/**
 * desc   : 设置到顶部的基础Dialog
 */
public abstract class TopBaseDialog<T extends TopBaseDialog<T>> extends BottomTopBaseDialog<T> {

    private DialogAnimation exitAnimation;
    private DialogAnimation enterAnimation;

    public TopBaseDialog(Context context) {
        this(context, null);
    }

    public TopBaseDialog(Context context, View animateView) {
        super(context);
        contentView = animateView;
        // Y moves from 0 to -1 of the view's own height, so the content slides up and out past the
        // top edge while X stays at 0.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        // Mirror of the hide animation: Y goes from -1 to 0, so the content enters from above and
        // lands at its laid-out position.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                -1, Animation.RELATIVE_TO_SELF, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The top container fills the frame and its TOP
        // gravity pins the content to the top.
        mLlTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLlTop.setGravity(Gravity.TOP);
        // Window gravity is also TOP, so the window itself sits at the top of the screen, not just
        // the content inside it.
        getWindow().setGravity(Gravity.TOP);
        mLlTop.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        playShowAnimation();
    }

    @Override
    public void dismiss() {
        // Dismissal is routed through playHideAnimation, and super.dismiss is not called directly
        // here.
        playHideAnimation();
    }

    @Override
    protected DialogAnimation createShowStyle() {
        // Built on the first call and cached, so later calls return the same instance.
        if (exitAnimation == null) {
            exitAnimation = new ScaleOutAnimation();
        }
        return exitAnimation;
    }

    @Override
    protected DialogAnimation createHideStyle() {
        if (enterAnimation == null) {
            enterAnimation = new ScaleInAnimation();
        }
        return enterAnimation;
    }

    private class ScaleInAnimation extends DialogAnimation {

        @Override
        public void setAnimation(View view) {
            // Both axes grow from 0.9 to 1.0 together, so the view ends at full size;
            // createHideStyle returns this one.
            ObjectAnimator exitAlpha = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
            ObjectAnimator enterAlpha = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
            animatorSet.playTogether(
                    exitAlpha,
                    enterAlpha);
        }
    }

    private class ScaleOutAnimation extends DialogAnimation {

        @Override
        public void setAnimation(View view) {
            // Both axes shrink from 1.0 to 0.9 together, leaving the view at 90% size;
            // createShowStyle returns this one.
            ObjectAnimator exitAlpha = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f);
            ObjectAnimator enterAlpha = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f);
            animatorSet.playTogether(exitAlpha, enterAlpha);
        }
    }
}
