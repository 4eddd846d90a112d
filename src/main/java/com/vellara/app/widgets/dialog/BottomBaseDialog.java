/*
 * Bottom-anchored dialog: on start it stretches the top container over the window and pins it, and
 * the window, to the bottom edge. On attach it plays the inherited show sequence, and dismiss is
 * turned into the inherited hide sequence. The constructors supply slide translations for the
 * height-controlling panel. createShowStyle and createHideStyle supply cached scale animations for
 * the optional content view, which the base class runs alongside the slide.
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

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BottomTopBaseDialog<T> {

    private DialogAnimation hideStyle;
    private DialogAnimation showStyle;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View contentView) {
        super(context);

        this.contentView = contentView;

        // Y offsets are fractions of the panel's own height: the show slide starts one full height
        // below (1f) and ends in place (0f), so a 600px panel rises 600px. The hide slide runs the
        // other way.
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Matching the parent lets the bottom gravity on the next line place the panel at the
        // lower edge instead of wrapping it.
        mLlTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);

        // The padding fields stay 0 unless a subclass sets them before start.
        mLlTop.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so every show starts the slide-in.
        playShowAnimation();
    }

    /**
     * 在执行隐藏的时候，重写此方法，并取消父类执行
     */
    @Override
    public void dismiss() {
        // Skips the direct dismissal; superDismiss in the base class runs once the hide slide
        // ends.
        playHideAnimation();
    }

    /**
     * 内容向内缩 动画
     */
    private class ScaleOutStyle extends DialogAnimation {
        @Override
        public void setAnimation(View view) {
            // Used on show: shrinks the content from full size to 90% while the panel slides in.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    @Override
    protected DialogAnimation createShowStyle() {
        // Built on first request and then reused, so repeated shows share one style object.
        if (showStyle == null) {
            showStyle = new ScaleOutStyle();
        }
        return showStyle;
    }

    /**
     * 内容向外扩 动画
     */
    private class ScaleInStyle extends DialogAnimation {
        @Override
        public void setAnimation(View view) {
            // Used on hide: grows the content from 90% back to full size while the panel slides
            // out.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    @Override
    protected DialogAnimation createHideStyle() {
        if (hideStyle == null) {
            hideStyle = new ScaleInStyle();
        }
        return hideStyle;
    }

}
