/*
 * Non-cancelable loading dialog that spins an image endlessly with no background dimming.
 * Dismissing stops and drops the rotation animator, and back dismisses only when enabled through
 * setBackCancelable.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.vellara.app.R;

public class SimpleProgressDialog extends ShowDialog {
    private boolean dismissOnBack;
    private ImageView loadingImage;
    private ObjectAnimator rotationAnimator;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The image, dimming and animator are set up only when a window exists; otherwise no
        // animator is created and stopAnimator has nothing to stop.
        Window window = getWindow();
        if (window != null) {
            this.loadingImage = (ImageView) helper.findViewById(R.id.progress_load_img);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Zero dim keeps the screen behind fully visible while loading.
            wl.dimAmount = 0.0f;
            window.setAttributes(wl);
            // One full turn every 1500 ms at constant speed, repeating until dismissed.
            this.rotationAnimator = ObjectAnimator.ofFloat(this.loadingImage, "rotation", new float[]{0.0f, 360.0f});
            this.rotationAnimator.setDuration(1500);
            this.rotationAnimator.setInterpolator(new LinearInterpolator());
            this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.rotationAnimator.start();
        }
    }

    @Override
    public void dismiss() {
        // The animator stops before the dialog goes away, and nulling it lets a second dismiss
        // skip the cancel.
        stopAnimator();
        super.dismiss();
    }

    private void stopAnimator() {
        if (this.rotationAnimator != null) {
            if (this.rotationAnimator.isRunning()) {
                this.rotationAnimator.cancel();
            }
            this.rotationAnimator = null;
        }
    }

    @Override
    public void onBackPressed() {
        // onUpdate made the dialog non-cancelable, so the default back handling does not close it;
        // dismissOnBack decides instead.
        super.onBackPressed();
        if (this.dismissOnBack) {
            dismiss();
        }
    }

    protected SimpleProgressDialog() {
        super(null);
    }

    public SimpleProgressDialog(Context context) {
        super(context);
    }

    /** Whether back dismisses the spinner. */
    public void setBackCancelable(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }
}
