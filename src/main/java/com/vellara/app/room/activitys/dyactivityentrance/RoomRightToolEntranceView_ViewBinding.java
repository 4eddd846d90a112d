/*
 * Fills RoomRightToolEntranceView's annotated view fields from a source view and sends taps on
 * rl_entrance to onMRlEntranceClicked through a debouncing listener. unbind sets those fields to
 * null and detaches that listener; it may be called only once per binding.
 */
package com.vellara.app.room.activitys.dyactivityentrance;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomRightToolEntranceView_ViewBinding implements Unbinder {
  private RoomRightToolEntranceView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rlEntranceView;

  public RoomRightToolEntranceView_ViewBinding(final RoomRightToolEntranceView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.vote_image = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote_image'", ImageView.class);
    target.lltEggAnim = Utils.findRequiredViewAsType(source, R.id.llt_egg_iv, "field 'lltEggAnim'", LinearLayout.class);
    target.mImgEntrance = Utils.findRequiredViewAsType(source, R.id.img_entrance, "field 'mImgEntrance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_entrance, "field 'mRlEntrance' and method 'onMRlEntranceClicked'");
    target.mRlEntrance = Utils.castView(view, R.id. rl_entrance, "field 'mRlEntrance'", FrameLayout.class);
    rlEntranceView = view;
    // DebouncingOnClickListener drops taps that come too close together, so quick double taps open
    // the web view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlEntranceClicked();
      }
    });
    target.mEggHitting = Utils.findRequiredViewAsType(source, R.id.room_egg_hitting, "field 'mEggHitting'", TextView.class);
    target.mIvEggOrigin = Utils.findRequiredViewAsType(source, R.id.egg_iv, "field 'mIvEggOrigin'", ImageView.class);
    target.mDispatchingTimeTv = Utils.findRequiredViewAsType(source, R.id.room_dispatch_time_tv, "field 'mDispatchingTimeTv'", Chronometer.class);
    target.mDispatchIb = Utils.findRequiredViewAsType(source, R.id.dispatch_ib, "field 'mDispatchIb'", ImageView.class);
    target.mClearPlayerBtn = Utils.findRequiredViewAsType(source, R.id.room_dispatch_clear_btn, "field 'mClearPlayerBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomRightToolEntranceView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vote_image = null;
    target.lltEggAnim = null;
    target.mImgEntrance = null;
    target.mRlEntrance = null;
    target.mEggHitting = null;
    target.mIvEggOrigin = null;
    target.mDispatchingTimeTv = null;
    target.mDispatchIb = null;
    target.mClearPlayerBtn = null;

    // Removing the listener lets go of the view's reference back to the target.
    rlEntranceView.setOnClickListener(null);
    rlEntranceView = null;
  }
}
