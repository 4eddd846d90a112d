package com.vellara.app.widgets.view;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports to a listener in whole seconds: each tick hands on the total and
 * the seconds left (rounded up), and the end hands on the total.
 */
public class CountDownTimer2 extends CountDownTimer {

    public interface CountDownListener {
        void updateCountdownText(int total, int secondsLeft);

        void onCountdownFinish(int total);
    }

    private final int total;
    private final CountDownListener listener;

    public CountDownTimer2(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.total = (int) (millisInFuture / 1000);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.updateCountdownText(total, (int) ((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        listener.onCountdownFinish(total);
    }
}
