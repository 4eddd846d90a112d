/*
 * Counts down to a deadline on the main looper of BaseApp's context. start fixes the deadline and
 * posts the first message. Each handled message either calls onTick and reschedules one interval
 * later or, near the end, waits out the remainder and calls onFinish. The object's monitor guards
 * the deadline and the cancelled flag across start, cancel and the handler. BaseApp.getContext()
 * is read at construction, because the handler is a field initializer.
 */
package com.dalsarel.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dalvenix.core.app.BaseApp;

public abstract class CountDownTimer2 {


    private final long millisInFuture;


    private final long countDownInterval;


    private long stopTimeInFuture;

    private boolean cancelled = false;


    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    public final synchronized void cancel() {
        handler.removeMessages(1);
        cancelled = true;
    }


    public final synchronized CountDownTimer2 start() {
        // A non-positive duration calls onFinish at once on the caller's thread, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        // Cleared after posting; the handler also locks this object, so it cannot see the old flag
        // before start returns.
        cancelled = false;
        return this;
    }


    public abstract void onTick(long millisUntilFinished);


    public abstract void onFinish();

    private Handler handler = new Handler(BaseApp.getContext().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // Example: with interval 1000 and an onTick taking 2500 ms, delay starts at
                    // -1500 and is raised to -500 and then 500, so the next tick lands on the next
                    // interval boundary.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };
}
