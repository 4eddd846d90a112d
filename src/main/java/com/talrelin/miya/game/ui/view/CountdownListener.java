/*
 * Receives a timeLeft value through onCountdown and a separate onFinish call.
 */
package com.talrelin.miya.game.ui.view;

public interface CountdownListener {
    public void onCountdown(int timeLeft);
    public void onFinish();
}
