/*
 * Shows HTML text in which a placeholder token is replaced by a countdown that updates once per
 * second. setCountDown stores the HTML, the remaining seconds, the token and an enable flag, then
 * calls updateText. With counting enabled and a positive endTime, updateText starts a timer whose
 * callbacks re-render the HTML; otherwise it renders once and stops any timer. The running flag
 * and the timer field are shared by startTimer, stopTimer and the timer's own onFinish. Attaching
 * to a window re-runs updateText, and detaching cancels and drops the timer.
 */
package com.vellara.app.order.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalsarel.util.CountDownTimer2;
import com.dalvenix.core.common.time.TimeUtil2;
import com.dalvenix.core.log.Logger;

import kotlin.text.StringsKt;

public final class CountDownHtmlTextView extends AppCompatTextView {
  private String htmlText = "";
  /**
   * Treated as remaining seconds rather than a clock time: updateText passes it straight to the
   * timer, and nothing ever decrements it.
   */
  private long endTime;
  private String replaceText = "#countDown#";
  private CountDownTimer2 timer;
  private boolean running;
  private boolean countDownEnabled;

  public CountDownHtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Default-argument constructor: bit 2 of the mask means attrs was omitted
  public CountDownHtmlTextView(Context context, AttributeSet attrs, int mask,
      Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs);
  }

  // Default-argument variant: bit 4 omits replaceText, bit 8 omits countDownEnabled
  public static void setCountDown$default(CountDownHtmlTextView view,
      String htmlText, long endTime, String replaceText, boolean countDownEnabled, int mask,
      Object marker) {
    // Example: mask 12 has both bits set, so the call uses the default token and turns counting
    // off.
    if ((mask & 4) != 0) {
      replaceText = "#countDown#";
    }
    if ((mask & 8) != 0) {
      countDownEnabled = false;
    }
    view.setCountDown(htmlText, endTime, replaceText, countDownEnabled);
  }

  public final void setCountDown(String htmlText, long endTime, String replaceText,
      boolean countDownEnabled) {
    this.htmlText = htmlText;
    this.endTime = endTime;
    this.replaceText = replaceText;
    this.countDownEnabled = countDownEnabled;
    updateText();
    Logger.info("CountDownHtmlTextView",
        "htmlText:" + htmlText + "--endTime:" + endTime + "--replaceText:" + replaceText);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Because endTime is never reduced, reattaching restarts the countdown from the full stored
    // value.
    updateText();
  }

  private final void updateText() {
    if (this.countDownEnabled) {
      long seconds = this.endTime;
      if (seconds > 0) {
        startCountDown(seconds);
        return;
      }
      // With counting on but endTime zero or negative, the token shows the zero-second time string
      // and any running timer is cancelled.
      setText(Html.fromHtml(StringsKt.replace(this.htmlText, this.replaceText,
          TimeUtil2.getTimeString(0L), false)));
      stopTimer();
      return;
    }
    stopTimer();
    // With counting off, every occurrence of the token is removed, case-sensitively, before the
    // HTML is parsed.
    setText(Html.fromHtml(StringsKt.replace(this.htmlText, this.replaceText, "", false)));
  }

  private final void startCountDown(long seconds) {
    // Cancels the previous timer so that two timers never write to the same text.
    if (this.running) {
      stopTimer();
    }
    startTimer(seconds);
  }

  private final void startTimer(long seconds) {
    // Example: endTime 90 gives a 90000 ms timer with 1000 ms steps; a tick with 45000 ms left
    // renders the time string for 45 seconds.
    this.timer = new CountDownTimer2(seconds * 1000L, 1000L) {
      @Override
      public void onFinish() {
        CountDownHtmlTextView view = CountDownHtmlTextView.this;
        String html = view.htmlText;
        String placeholder = view.replaceText;
        String time = TimeUtil2.getTimeString(0L);
        view.setText(Html.fromHtml(
            StringsKt.replace(html, placeholder, time, false)));
        // Cleared here so that a later stopTimer does not cancel a timer that has already ended.
        view.running = false;
      }

      @Override
      public void onTick(long millisUntilFinished) {
        CountDownHtmlTextView view = CountDownHtmlTextView.this;
        String html = view.htmlText;
        String placeholder = view.replaceText;
        String time = TimeUtil2.getTimeString(millisUntilFinished / 1000L);
        view.setText(Html.fromHtml(
            StringsKt.replace(html, placeholder, time, false)));
      }
    };
    CountDownTimer2 timer = this.timer;
    if (timer != null) {
      timer.start();
    }
    this.running = true;
  }

  private final void stopTimer() {
    if (this.running) {
      CountDownTimer2 timer = this.timer;
      if (timer != null) {
        timer.cancel();
      }
      this.running = false;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopTimer();
    // Nulled after stopTimer so that the next attach builds a new timer through updateText.
    this.timer = null;
  }
}
