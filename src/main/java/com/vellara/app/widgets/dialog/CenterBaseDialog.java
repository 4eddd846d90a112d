/*
 * Centered variant of the animated base. On start it fills the window with the top container,
 * centers it, the height panel and the window, then applies padding. On attach it runs the show
 * sequence, and dismiss runs the hide sequence. No panel Animation is set here, so only a
 * passed-in content view gets the scale styles, and the hide path closes the dialog at once.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public abstract class CenterBaseDialog<T extends CenterBaseDialog<T>> extends BottomTopBaseDialog<T> {


    private DialogAnimation showStyle;
    private DialogAnimation hideStyle;

    public CenterBaseDialog(Context context) {
        this(context, null);
    }

    public CenterBaseDialog(Context context, View contentView) {
        super(context);

        this.contentView = contentView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each view and the window are null-checked separately, so calling this before the layout
        // exists only skips those steps.
        if (mLlTop != null) {
            mLlTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (mLlTop != null) {
            mLlTop.setGravity(Gravity.CENTER);
        }
        if (mLlControlHeight != null) {
            mLlControlHeight.setGravity(Gravity.CENTER);
        }
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
        if (mLlTop != null) {
            mLlTop.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        playShowAnimation();
    }

    /**
     * 在执行隐藏的时候，重写此方法，并取消父类执行
     */
    @Override
    public void dismiss() {
        // With hideAnimation unset, this ends in an immediate superDismiss.
        playHideAnimation();
    }

    /**
     * 内容向内缩 动画
     */
    private static final class ScaleOutStyle extends DialogAnimation {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    @Override
    protected DialogAnimation createShowStyle() {

        // Show style: shrinks content from 100% to 90%; built here whenever the field is null.
        return showStyle == null ? new ScaleOutStyle() : showStyle;
    }

    /**
     * 内容向外扩 动画
     */
    private static final class ScaleInStyle extends DialogAnimation {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    @Override
    protected DialogAnimation createHideStyle() {

        // Hide style: grows content from 90% back to 100%; built here whenever the field is null.
        return hideStyle == null ? new ScaleInStyle() : hideStyle;
    }
}
