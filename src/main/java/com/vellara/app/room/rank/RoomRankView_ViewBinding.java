/*
 * Binds RoomRankView's annotated fields to the views with matching ids inside source and routes
 * taps on the five tab labels to the view's click handlers. The constructor looks up each id,
 * casts the view to the field's type and assigns it directly on target. unbind reverses this,
 * clearing every field and detaching the five click listeners. The binder keeps target and those
 * five views only so that unbind can reach them, and unbind may be called only once.
 */
package com.vellara.app.room.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.button.GradientButton;

public class RoomRankView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RoomRankView target;

  /**
   * The five tab label views are kept because unbind must remove their click listeners; the other
   * bound views need only their fields cleared.
   */
  private View wealthTextView;

  private View charmTextView;

  private View dayTextView;

  private View weekTextView;

  private View totalTextView;

  public RoomRankView_ViewBinding(final RoomRankView target, View source) {
    this.target = target;
    // findRequiredView throws if source has no view with this id, putting the quoted field and
    // method names in the message so a layout mismatch can be traced.
    View view = Utils.findRequiredView(source, R.id.wealth_text, "field 'mWealthText' and method 'onWealthShow'");
    // castView throws if the found view is not a TextView, rather than leaving a wrong type in the
    // field.
    target.mWealthText = Utils.castView(view, R.id.wealth_text, "field 'mWealthText'", TextView.class);
    this.wealthTextView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable message it posts to the
    // main thread has run, so a quick double tap calls onWealthShow once. The same listener type
    // guards the other four labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onWealthShow();
          }
        });
    // mWealthLine has no click handler and is held as a plain View, so it needs no cast.
    target.mWealthLine = Utils.findRequiredView(source, R.id.wealth_line, "field 'mWealthLine'");
    view = Utils.findRequiredView(source, R.id.charm_text, "field 'mCharmText' and method 'onCharmShow'");
    target.mCharmText = Utils.castView(view, R.id.charm_text, "field 'mCharmText'", TextView.class);
    this.charmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onCharmShow();
          }
        });
    target.mCharmLine = Utils.findRequiredView(source, R.id.charm_line, "field 'mCharmLine'");
    view = Utils.findRequiredView(source, R.id.day_text, "field 'mDayText' and method 'onDayShow'");
    target.mDayText = Utils.castView(view, R.id.day_text, "field 'mDayText'", TextView.class);
    this.dayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onDayShow();
          }
        });
    view = Utils.findRequiredView(source, R.id.week_text, "field 'mWeekText' and method 'onWeekShow'");
    target.mWeekText = Utils.castView(view, R.id.week_text, "field 'mWeekText'", TextView.class);
    this.weekTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onWeekShow();
          }
        });
    view = Utils.findRequiredView(source, R.id.total_text, "field 'mTotalText' and method 'onTotalShow'");
    target.mTotalText = Utils.castView(view, R.id.total_text, "field 'mTotalText'", TextView.class);
    this.totalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onTotalShow();
          }
        });
    // The remaining fields have no click handlers, so findRequiredViewAsType looks up and casts
    // each in one step.
    target.mRankListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRankListView'", ListView.class);
    target.mRankSelfPhoto = Utils.findRequiredViewAsType(source, R.id.rank_self_photo, "field 'mRankSelfPhoto'", ImageView.class);
    target.mTvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'mTvSelfName'", TextView.class);
    target.mRankSelfGoldNumber = Utils.findRequiredViewAsType(source, R.id.rank_self_gold_number, "field 'mRankSelfGoldNumber'", TextView.class);
    target.mRankSelfWealth = Utils.findRequiredViewAsType(source, R.id.rank_self_wealth, "field 'mRankSelfWealth'", ImageView.class);
    target.mRankSelfCharm = Utils.findRequiredViewAsType(source, R.id.rank_self_charm, "field 'mRankSelfCharm'", ImageView.class);
    target.mTvSelfRank = Utils.findRequiredViewAsType(source, R.id.tv_self_rank, "field 'mTvSelfRank'", TextView.class);
    target.mLayoutRoomRankView = Utils.findRequiredViewAsType(source, R.id.layout_room_rank_view, "field 'mLayoutRoomRankView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", FrameLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutSelfRank = Utils.findRequiredViewAsType(source, R.id.gb_rank_self, "field 'layoutSelfRank'", GradientButton.class);
    target.tv_self_des = Utils.findRequiredViewAsType(source, R.id.tv_self_des, "field 'tv_self_des'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first means a second unbind finds null and throws instead of touching the
    // fields again.
    RoomRankView roomRankView = this.target;
    if (roomRankView != null) {
      this.target = null;
      roomRankView.mWealthText = null;
      roomRankView.mWealthLine = null;
      roomRankView.mCharmText = null;
      roomRankView.mCharmLine = null;
      roomRankView.mDayText = null;
      roomRankView.mWeekText = null;
      roomRankView.mTotalText = null;
      roomRankView.mRankListView = null;
      roomRankView.mRankSelfPhoto = null;
      roomRankView.mTvSelfName = null;
      roomRankView.mRankSelfGoldNumber = null;
      roomRankView.mRankSelfWealth = null;
      roomRankView.mRankSelfCharm = null;
      roomRankView.mTvSelfRank = null;
      roomRankView.mLayoutRoomRankView = null;
      roomRankView.emptyView = null;
      roomRankView.layoutTitle = null;
      roomRankView.layoutSelfRank = null;
      roomRankView.tv_self_des = null;
      // Removing the listeners drops the links from the label views back to target, since each
      // anonymous listener captured it.
      this.wealthTextView.setOnClickListener(null);
      this.wealthTextView = null;
      this.charmTextView.setOnClickListener(null);
      this.charmTextView = null;
      this.dayTextView.setOnClickListener(null);
      this.dayTextView = null;
      this.weekTextView.setOnClickListener(null);
      this.weekTextView = null;
      this.totalTextView.setOnClickListener(null);
      this.totalTextView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
