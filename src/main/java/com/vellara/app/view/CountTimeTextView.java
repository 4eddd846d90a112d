/*
 * Shows a prefix followed by the seconds left until endTime, ticking once a second through a
 * CountDownTimer. setEndTime only stores the target; the countdown starts in onAttachedToWindow,
 * and onDetachedFromWindow cancels and drops the timer so a later attach can start a fresh one.
 */
package com.vellara.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.common.time.TimeUtil2;

@SuppressLint("AppCompatCustomView")
public class CountTimeTextView extends TextView {

    /**
     * Epoch seconds, compared against the clock's milliseconds divided by 1000.
     */
    private long   endTime;
    private String prefixText = "";
    private CountDownTimer countDownTimer;
    private boolean        running;

    public CountTimeTextView(Context context) {
        super(context);
    }

    public CountTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefixText(String prefix) {
        // Adds the separating space used by the tick format: prefix "Wait" ticks as "Wait (59s)".
        this.prefixText = prefix + ' ';
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        Logger.debug("CountTimeTextView", "-------setEndTime------endTime:%d  countTime:%d", endTime,
            (endTime - TimeUtil2.currentTimeMillis() / 1000));
    }

    private void restartCountDown(long millisInFuture) {
        cancelCountDown();
        startCountDown(millisInFuture);
    }

    private void startCountDown(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59800 ms left shows 59.
                long countTime = millisUntilFinished / 1000;
                CountTimeTextView.this.setText(String.format("%s(%ds)", prefixText, countTime));
            }

            @Override
            public void onFinish() {
                CountTimeTextView.this.setText(prefixText);
            }

        };
        countDownTimer.start();
        running = true;
    }

    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            running = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endTime is in seconds
        long currentCountTime = endTime - TimeUtil2.currentTimeMillis() / 1000;
        // cancelCountDown keeps the timer object, so after reset or cancel this branch starts
        // again only once a detach has nulled the field; an endTime 90 s ahead gives 90000 ms.
        if (null == countDownTimer && !running && currentCountTime > 0) {
            restartCountDown(currentCountTime * 1000);
        } else {
            this.setText(prefixText);
        }
    }

    public void reset() {
        cancelCountDown();
        // A zero endTime makes the next attach compute a negative remainder and show only the
        // prefix.
        endTime = 0;
        this.setText(prefixText);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            running = false;
            countDownTimer = null;
        }
    }
}
