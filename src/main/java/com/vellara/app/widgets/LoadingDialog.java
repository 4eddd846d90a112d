/*
 * A centred dialog that shows a spinning image. onCreateView inflates dialog_loading and keeps it
 * in contentView, and setUiBeforShow reads that field, so it needs onCreateView to have run first.
 * setUiBeforShow starts an endless rotation on imgLoading and marks the dialog not cancelable.
 * dismiss stops and drops that animator before closing.
 */
package com.vellara.app.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.CenterBaseDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;


public final class LoadingDialog extends CenterBaseDialog<LoadingDialog> {
    public static final Companion Companion;
    private static boolean isFirstShow;
    private View contentView;
    private ObjectAnimator loadingAnimator;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected DialogAnimation createHideStyle() {
        return null;
    }

    @Override
    protected DialogAnimation createShowStyle() {
        return null;
    }

    public LoadingDialog(Context context) {
        super(context, null);
    }

    public View onCreateView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Inflated with no parent, so the layout params on the next lines are set by hand: full
        // width, wrapped height, centred horizontally.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        View view = this.contentView;
        view.setLayoutParams(layoutParams);

        return view;
    }

    public void setUiBeforShow() {
        View view = this.contentView;
        // Cancelling the previous animator keeps repeated calls from leaving two animations
        // rotating the same view.
        if (this.loadingAnimator != null) {
            this.loadingAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view.findViewById(R.id.imgLoading), "rotation", new float[]{0.0F, 359.0F});
        this.loadingAnimator = animator;
        // With REVERSE, one 2000 ms pass turns from 0 to 359 degrees and the
        // next pass turns back.
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(2000L);
        animator.start();
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss that comes before setUiBeforShow, and clearing the field
        // makes a second dismiss skip the cancel.
        if (this.loadingAnimator != null) {
            this.loadingAnimator.cancel();
            this.loadingAnimator = null;
        }
        super.dismiss();
    }

    static {
        Companion = new Companion(null);
        isFirstShow = true;
    }
}
