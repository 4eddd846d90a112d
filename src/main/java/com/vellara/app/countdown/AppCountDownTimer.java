/*
 * Android countdown that posts the remaining whole seconds on each tick and a finish event at the
 * end, mirroring progress in static fields that other code can read.
 */
package com.vellara.app.countdown;

import android.os.CountDownTimer;

import com.dalvenix.core.EventBus;
import com.vellara.serviceapi.hall.data.event.CountDownFinishEvent;
import com.vellara.serviceapi.hall.data.event.CountDownStartEvent;

public class AppCountDownTimer extends CountDownTimer{

    private long tickMillis = 1000;
    /**
     * Static, so shared by all instances; onFinish clears it.
     */
    public static boolean isRunning = false;
    public static long remainingSeconds = 0L;

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 2999 ms left gives 2 seconds.
        remainingSeconds = millisUntilFinished / tickMillis;
        EventBus.post(new CountDownStartEvent(remainingSeconds));
    }

    @Override
    public void onFinish() {
        isRunning = false;
        EventBus.post(new CountDownFinishEvent());
    }
}
