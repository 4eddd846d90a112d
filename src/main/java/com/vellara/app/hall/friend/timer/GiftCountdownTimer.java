/*
 * Counts down, posting each tick's remaining whole seconds and a finish event through EventBus,
 * and publishes its state in static fields shared by every instance.
 */
package com.vellara.app.hall.friend.timer;

import android.os.CountDownTimer;

import com.vellara.serviceapi.hall.event.friend.CountDownJumpFinishEvent;
import com.vellara.serviceapi.hall.event.friend.CountDownJumpStartEvent;
import com.dalvenix.core.EventBus;

public class GiftCountdownTimer extends CountDownTimer {

    public static boolean isCounting = false;
    public static long remainSeconds;
    private long tickIntervalMs = 1000; // 毫秒间隔

    public GiftCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates: 2500 ms left gives 2.
        long leftTimeInSeconds = l / tickIntervalMs;
        remainSeconds = leftTimeInSeconds;
        //倒计时回调
        EventBus.post(new CountDownJumpStartEvent(leftTimeInSeconds));
    }

    @Override
    public void onFinish() {
        // Only cleared here; this class never sets it true.
        isCounting = false;
        //倒计时结束
        EventBus.post(new CountDownJumpFinishEvent());
    }
}
