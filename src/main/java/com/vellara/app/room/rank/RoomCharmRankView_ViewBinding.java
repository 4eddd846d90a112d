/*
 * Connects the rank view's four period tabs, found by view id, to its on*Show handlers. Each tab
 * gets a debouncing listener that suppresses rapid repeat clicks, and each view is kept so that
 * unbind can detach it.
 */
package com.vellara.app.room.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomCharmRankView_ViewBinding implements Unbinder {
  private RoomCharmRankView target;

  private View weekTextView;

  private View monthTextView;

  private View totalTextView;

  private View dayTextView;

  public RoomCharmRankView_ViewBinding(RoomCharmRankView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the layout lacks the id, so the
    // layout must define all four tabs.
    view = Utils.findRequiredView(source, R.id.week_text, "method 'onWeekShow'");
    weekTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_text, "method 'onMonthShow'");
    monthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_text, "method 'onTotalShow'");
    totalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_text, "method 'onDayShow'");
    dayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayShow();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the listeners, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the target view, which each anonymous
    // listener holds.
    weekTextView.setOnClickListener(null);
    weekTextView = null;
    monthTextView.setOnClickListener(null);
    monthTextView = null;
    totalTextView.setOnClickListener(null);
    totalTextView = null;
    dayTextView.setOnClickListener(null);
    dayTextView = null;
  }
}
