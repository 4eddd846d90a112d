/*
 * Counts down to an end time given in seconds on the SystemClock2.currentTimeMillis() / 1000
 * scale. Every second it writes prefix, formatted remaining time and suffix, and it writes
 * finishText when the countdown ends. setEndTime only stores the value. The timer is started in
 * onAttachedToWindow and cancelled and dropped in onDetachedFromWindow, so the end time must be
 * set before the view is attached.
 */
package com.vellara.app.order.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvenix.core.common.time.TimeUtil2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.time.clock.SystemClock2;

/**
 * 按结束时间（秒）倒计时显示的文本控件
 */
@SuppressLint("AppCompatCustomView")
public class CustomCountTimeView extends TextView {
    private long endTime;
    private String prefixText = "（";
    private String suffixText = "）";
    private String finishText = "";
    private CountDownTimer countDownTimer;
    private boolean counting;

    public CustomCountTimeView(Context context) {
        super(context);
    }

    public CustomCountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCountTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }

    public void setSuffix(String suffixText) {
        this.suffixText = suffixText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // The logged countTime is the number of seconds left at this moment, the same difference
        // that onAttachedToWindow computes.
        Logger.debug("CustomCountTimeView", "-------setEndTime------endTime:%d  countTime:%d",
                new Object[]{endTime, endTime - SystemClock2.currentTimeMillis() / 1000});
    }

    private void startCountDown(long time) {
        cancelTimer();
        startTimer(time);
    }

    private void startTimer(long time) {
        // time is in milliseconds; each tick divides by 1000, so 119500 ms left shows the string
        // for 119 seconds.
        countDownTimer = new CountDownTimer(time, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                setText(prefixText + TimeUtil2.getTimeString(millisUntilFinished / 1000) + suffixText);
            }

            @Override
            public void onFinish() {
                setText(finishText);
            }
        };
        countDownTimer.start();
        counting = true;
    }

    /**
     * Leaves countDownTimer non-null; only onDetachedFromWindow clears it.
     */
    public void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            counting = false;
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long countTime = endTime - SystemClock2.currentTimeMillis() / 1000;
        // Example: an endTime 120 seconds ahead gives countTime 120 and a 120000 ms timer. If a
        // timer is still referenced or the time has already passed, control falls to the else
        // branch.
        if (null == countDownTimer && !counting && countTime > 0) {
            startCountDown(countTime * 1000);
        } else if(endTime>0){
            setText(finishText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            counting = false;
            countDownTimer = null;
        }
    }
}
