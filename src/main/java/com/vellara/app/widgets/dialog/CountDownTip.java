/*
 * Tip dialog whose cancel button counts down and then cancels on its own. When countdown is
 * positive, show starts a one-second tick on a main-looper Handler. Each tick lowers countdown,
 * relabels the cancel text and reschedules itself; at zero, the cancel listener fires and the
 * dialog dismisses. dismiss removes pending ticks, and countdown must be set before show.
 */
package com.vellara.app.widgets.dialog;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dalvenix.core.app.BaseApp;

public final class CountDownTip extends NormalTip {

    private Handler handler;
    /**
     * Seconds left, 10 by default. With 3, the label reads (3s), then (2s), then (1s), and the
     * third tick cancels, so the dialog closes 3s after show.
     */
    private int countdown;
    // Runs once per second: counts down, refreshes the cancel label and closes the dialog at zero
    private final Runnable tickRunnable;

    public final int getCountdown() {
        return this.countdown;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    @Override
    public void show() {
        if (countdown > 0) {
            // Runs before super.show, when tv_cancel may not exist yet; onUpdate writes the same
            // label once the views are bound.
            this.startCountdown();
        }

        super.show();
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        super.onUpdate(holder);
        // An empty cancel text falls back to the default label before the seconds suffix is added.
        if (TextUtils.isEmpty(mTextCancel)) {
            mTextCancel = "取消";
        }

        if (this.countdown > 0 && this.tv_cancel != null) {
            this.tv_cancel.setText((CharSequence)(this.mTextCancel + "(" + this.countdown + "s)"));
        }

        if (TextUtils.isEmpty(mTitle)) {
            TextView titleView = this.tv_title;
            titleView.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismiss() {
        // Removing the pending tick keeps finishCountdown from firing after the dialog has closed.
        this.handler.removeCallbacks(this.tickRunnable);
        super.dismiss();
    }

    private void startCountdown() {
        TextView cancelView = this.tv_cancel;
        if (cancelView != null) {
            cancelView.setText((CharSequence) (mTextCancel + "(" + countdown + "s)"));
        }
        scheduleTick();
    }

    private void scheduleTick() {
        handler.postDelayed(tickRunnable, 1000L);
    }

    private void finishCountdown() {
        // The listener runs before dismiss, while the dialog is still showing.
        CancelCallback listener = this.cancleListener;
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public CountDownTip(Context context) {
        super(context);
        this.countdown = 10;
        Application app = BaseApp.getContext();
        Looper looper = app.getMainLooper();
        // The main looper means ticks update the TextView on the UI thread, whichever thread
        // builds the dialog.
        this.handler = new Handler(looper);
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                setCountdown(getCountdown() - 1);
                if (getCountdown() <= 0) {
                    finishCountdown();
                    return;
                }
                TextView cancelView = tv_cancel;
                if (cancelView != null) {
                    cancelView.setText((CharSequence) (mTextCancel + "(" + getCountdown() + "s)"));
                }
                scheduleTick();
            }
        };

    }

}
