/*
 * Full-screen centered dialog whose content is an EggDialogView, built on the current top activity
 * when that one is still alive. The constructor clears the inherited show and hide animations, and
 * the style factories return null. Bounce-in and shrink-out animations of 400 ms are then
 * installed in setUiBeforShow, the hook that runs before display, so these are the animations set
 * by this class.
 */
package com.vellara.app.egg.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vellara.app.widgets.dialog.CenterBaseDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * 砸金蛋对话框
 */

public final class EggDialog extends CenterBaseDialog<EggDialog> {

    private View dialogView;

    public EggDialog(Context context) {
        super(context);
        // Both inherited animation fields are nulled here, so only the animations set in
        // setUiBeforShow come from this class.
        super.showAnimation = null;
        super.hideAnimation = null;
    }

    @Override
    public View onCreateView() {
        // The global activity stack is read on every view creation, so the choice of context
        // reflects whichever activity is on top when the dialog is built.
        ActivityStack gStack = BaseApp.gStack;
        Intrinsics.checkNotNullExpressionValue(gStack, "BaseApp.gStack");
        Activity activity = gStack.getTopActivity();

        // Prefer the live top activity as the view's context, fall back to the dialog's own context
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            dialogView = new EggDialogView(getContext());
        } else {
            dialogView = new EggDialogView(activity);
        }
        return dialogView;
    }

    @Override
    public void setUiBeforShow() {
        // A scale of 1 on both axes makes the dialog fill the available width and height rather
        // than a fraction of them.
        heightScale(1f);
        widthScale(1f);

        showAnim(createShowAnim());
        dismissAnim(createDismissAnim());
    }

    /**
     * Each call builds a new animator, so show and dismiss never share one animation instance.
     */
    private DialogAnimation createShowAnim() {
        BounceAnimator anim = new BounceAnimator();
        anim.duration(400);
        return anim;
    }

    private DialogAnimation createDismissAnim() {
        ShrinkAnimator anim = new ShrinkAnimator();
        anim.duration(400);
        return anim;
    }

    @Override
    protected DialogAnimation createShowStyle() {
        return null;
    }

    @Override
    protected DialogAnimation createHideStyle() {
        return null;
    }
}
