/*
 * Wires each view field of the grid item holder to its child view, found by id in the source view,
 * and later clears them again. The constructor looks up all eight views at once and keeps the
 * holder. unbind then nulls the same fields and drops the holder, so it may run only once per
 * binding.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.button.GradientButton;

public final class CommunityCardGroup3PBigAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommunityCardGroup3PBigAdapter.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * is not of the requested class, so the item layout must contain all eight ids with matching
   * view types.
   */
  public CommunityCardGroup3PBigAdapter$ItemViewHolder_ViewBinding(CommunityCardGroup3PBigAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.iv_bg_small, "field 'mIvBgSmall'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'mTvMembers'", TextView.class);
    target.mNewSatusView = Utils.findRequiredViewAsType(source, R.id.group_new_status_btn, "field 'mNewSatusView'", GradientButton.class);
    target.mTvClanGroup = Utils.findRequiredViewAsType(source, R.id.tv_clan_group, "field 'mTvClanGroup'", TextView.class);
    target.mTvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mTvAudit'", GradientButton.class);
  }

  @Override
  public void unbind() {
    CommunityCardGroup3PBigAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above rather
    // than silently nulling the fields again.
    this.target = null;

    // Nulls every field assigned in the constructor so the holder no longer refers to the item
    // views.
    target.mFlContainer = null;
    target.mIvBg = null;
    target.mIvBgSmall = null;
    target.mTvGroupName = null;
    target.mTvMembers = null;
    target.mNewSatusView = null;
    target.mTvClanGroup = null;
    target.mTvAudit = null;
  }
}
