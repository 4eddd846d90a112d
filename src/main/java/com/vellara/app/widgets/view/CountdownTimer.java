package com.vellara.app.widgets.view;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports to a listener in whole seconds: each tick hands on the total and
 * the seconds left (rounded up), and the end hands on the total.
 */
public class CountdownTimer<T extends CountdownTimer.CountdownListener> extends CountDownTimer {

    public interface CountdownListener {
        void updateSkipCountdown(int total, int currentLeave);

        void onSkipFinished(int total);
    }

    private final int total;
    private final T listener;

    public CountdownTimer(long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.total = (int) (millisInFuture / 1000);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.updateSkipCountdown(total, (int) ((millisUntilFinished + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onSkipFinished(total);
        }
    }
}
