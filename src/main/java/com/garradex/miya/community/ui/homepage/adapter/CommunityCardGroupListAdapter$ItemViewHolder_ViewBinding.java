/*
 * Looks up the eight child views of a group-list card by resource id and stores each in the
 * matching public field of CommunityCardGroupListAdapter.ItemViewHolder. unbind later sets those
 * fields back to null. The constructor does every lookup once, against the root view it is given.
 * unbind works only once: a second call finds target already null and throws.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class CommunityCardGroupListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private CommunityCardGroupListAdapter.ItemViewHolder target;

  public CommunityCardGroupListAdapter$ItemViewHolder_ViewBinding(CommunityCardGroupListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not the named class, makes the call
    // fail, and the quoted field name appears in the error.
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'groupLayout'", LinearLayout.class);
    target.trendLikeNum = Utils.findRequiredViewAsType(source, R.id.trend_like_num, "field 'trendLikeNum'", TextView.class);
    target.trendContent = Utils.findRequiredViewAsType(source, R.id.tv_trend_name, "field 'trendContent'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.trendTime = Utils.findRequiredViewAsType(source, R.id.tv_trend_time, "field 'trendTime'", TextView.class);
    target.trendImg = Utils.findRequiredViewAsType(source, R.id.iv_trend_img, "field 'trendImg'", ImageView.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.inner_group_head_iv, "field 'groupImg'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.inner_group_name_tv, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityCardGroupListAdapter.ItemViewHolder target = this.target;
    // Copying target into a local and nulling the field first makes a repeated unbind throw
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupLayout = null;
    target.trendLikeNum = null;
    target.trendContent = null;
    target.userName = null;
    target.trendTime = null;
    target.trendImg = null;
    target.groupImg = null;
    target.groupName = null;
  }
}
