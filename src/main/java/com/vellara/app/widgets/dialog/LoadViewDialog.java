/*
 * Non-cancelable loading dialog: onUpdate binds the message text, removes background dimming and
 * starts an endless rotation of the load image; dismiss cancels that rotation before closing.
 */
package com.vellara.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.R;

public class LoadViewDialog extends ShowDialog {

    private ObjectAnimator rotateAnimator;
    private ImageView loadImage;
    private TextView messageView;
    private String message;

    public LoadViewDialog(Context context) {
        super(context);
    }

    public LoadViewDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.change_loading_layout;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        // Without a window, nothing is bound and no animator starts, so stopRotation finds nothing
        // to cancel.
        if (dialogWindow == null) {
            return;
        }
        loadImage = holder.getView(R.id.load_img);
        messageView = holder.getView(R.id.dialog_text);
        messageView.setText(message);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 0 turns dimming off, so content behind the dialog keeps full brightness.
        lp.dimAmount = 0;
        dialogWindow.setAttributes(lp);

        rotateAnimator = ObjectAnimator.ofFloat(loadImage, "rotation", 0f, 360f);
        // One full turn per 1500ms, which is 240 degrees per second.
        rotateAnimator.setDuration(1500);
        //LinearInterpolator为匀速效果，Accelerateinterpolator为加速效果，DecelerateInterpolator为减速效果
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // The animator runs until it is cancelled.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void dismiss() {
        // Stopping first keeps the endless animator from running on after the dialog closes.
        stopRotation();
        super.dismiss();
    }

    private void stopRotation() {
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()){
                rotateAnimator.cancel();
            }
            // Clearing the field makes a second dismiss skip the cancel.
            rotateAnimator = null;
        }
    }
}
