/*
 * Animated base for edge- or center-placed dialogs. playShowAnimation and playHideAnimation run a
 * view Animation on the height-controlling panel. When contentView is set, they also run a
 * DialogAnimation from the subclass's createShowStyle or createHideStyle on it, both for
 * animationDuration. The listeners keep showAnimating and hideAnimating true while the panel
 * moves, and dispatchTouchEvent and onBackPressed read those flags to ignore input mid-animation.
 * Subclasses route dismiss through playHideAnimation, which calls superDismiss only after the hide
 * animation ends.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

public abstract class BottomTopBaseDialog<T extends BottomTopBaseDialog<T>> extends BaseDialog<T> {

    protected View contentView;

    protected Animation showAnimation;
    protected Animation hideAnimation;
    protected boolean showAnimating;
    protected boolean hideAnimating;
    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;

    /**
     * Milliseconds, shared by the panel animation and the content style; 350 means both run for
     * 0.35s.
     */
    protected long animationDuration = 350;
    private DialogAnimation showStyle;
    private DialogAnimation hideStyle;

    public BottomTopBaseDialog(Context context) {
        super(context);
    }

    /*******************************************************************************************************************
     * 自定义的动画效果
     ******************************************************************************************************************/

    /**
     * 1. 整体控制高度的view进行显示动画（一般都是上下左右）
     * 2. 内容view的动画效果特殊处理
     */
    protected void playShowAnimation() {
        if (showAnimation != null) {
            showAnimation.setDuration(animationDuration);
            // Each run sets a new listener, replacing the earlier one, so the flags follow the
            // latest run.
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    showAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLlControlHeight.startAnimation(showAnimation);
        }
        if (contentView != null) {
            // If the factory returns null, the style kept from an earlier call is used.
            if (createShowStyle() != null) {
                showStyle = createShowStyle();
            }
            showStyle
                    .duration(animationDuration)
                    .start(contentView);
        }
    }

    /**
     * 1. view进行隐藏动画（一般都是上下左右进行）
     * 2. 内容view的动画效果特殊处理
     */
    protected void playHideAnimation() {
        // With no hide animation the dialog closes at once, and the content style below is still
        // started.
        if (hideAnimation != null) {
            hideAnimation.setDuration(animationDuration);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    hideAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideAnimating = false;
                    if (mLlControlHeight != null) {
                        // Posting defers superDismiss to a later main-thread message, so the
                        // window is not torn down inside the animation's own end callback.
                        mLlControlHeight.post(new Runnable() {
                            @Override
                            public void run() {
                                superDismiss();
                            }
                        });
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLlControlHeight.startAnimation(hideAnimation);
        } else {
            superDismiss();
        }
        if (contentView != null) {
            if (createHideStyle() != null) {
                hideStyle = createHideStyle();
            }
            hideStyle
                    .duration(animationDuration)
                    .start(contentView);
        }
    }

    protected abstract DialogAnimation createShowStyle();

    /**
     * 隐藏的动画
     */
    protected abstract DialogAnimation createHideStyle();

    /*******************************************************************************************************************
     * 动画执行的时候，停止点击事件等操作
     ******************************************************************************************************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so while either flag is set, taps neither reach the
        // views nor trigger cancel-on-outside.
        if (hideAnimating || showAnimating) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses during either animation are dropped, not queued.
        if (!hideAnimating && !showAnimating) {
            super.onBackPressed();
        }
    }
}
