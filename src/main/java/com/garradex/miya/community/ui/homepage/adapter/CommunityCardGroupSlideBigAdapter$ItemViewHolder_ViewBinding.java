/*
 * Connects an item holder to its layout: the constructor finds five child views by id in the given
 * root view and stores them in the holder's public fields. unbind nulls those same fields and
 * drops the holder, and can succeed only once per binding.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class CommunityCardGroupSlideBigAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommunityCardGroupSlideBigAdapter.ItemViewHolder target;

  @UiThread
  public CommunityCardGroupSlideBigAdapter$ItemViewHolder_ViewBinding(CommunityCardGroupSlideBigAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type makes the constructor
    // throw an exception naming the quoted field.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.iv_bg_small, "field 'mIvBgSmall'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'mTvMembers'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommunityCardGroupSlideBigAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mIvBg = null;
    target.mIvBgSmall = null;
    target.mTvGroupName = null;
    target.mTvMembers = null;
  }
}
