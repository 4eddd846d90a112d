/*
 * Runs an Android countdown and forwards each tick, as whole seconds left, and the finish to a
 * listener held only through a weak reference. Each callback carries an id, so one listener can
 * tell several timers apart. If the listener has been collected, the callbacks are dropped.
 */
package com.vellara.app.egg.widget;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

public class WeakCountDownTimer<T extends WeakCountDownTimer.TickListener> extends CountDownTimer {
    private long totalMillis;
    /**
     * The weak reference means the timer does not keep the listener reachable; each callback reads
     * it again and checks for null.
     */
    private WeakReference<T> listenerRef;
    private int id = 0;

    public WeakCountDownTimer(int id, long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.totalMillis = millisInFuture;
        this.id = id;
        this.listenerRef = new WeakReference<T>(listener);
    }

    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T listener) {
        // Timers built without an id report id 0.
        this(0, millisInFuture, countDownInterval, listener);
    }

    @Override
    public void onTick(long l) {
        T listener = listenerRef.get();
        if (listener != null) {
            // Remaining time rounded up to whole seconds
            int end = (int) Math.ceil(l / 1000.0f);
            // Example: 2500 ms left gives 2.5, rounded up to 3; exactly 1000 ms gives 1.
            listener.onTick2(id, end);
        }
    }

    @Override
    public void onFinish() {
        T listener = listenerRef.get();
        if (listener != null) {
            listener.onFinish2(id);
        }
    }

    public interface TickListener {
        void onTick2(int id, int value);

        void onFinish2(int id);
    }
}
