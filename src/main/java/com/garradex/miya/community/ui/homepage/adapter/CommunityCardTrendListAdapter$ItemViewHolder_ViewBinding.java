/*
 * Binds the seven view fields of an ItemViewHolder to views found by id inside a source view, and
 * clears them again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails, naming the field, if the id is missing or the view
 * has a different type. unbind nulls all seven fields and the stored target, so each binding can
 * be cleared only once.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.view.TrendHeaderView;
import com.garradex.miya.community.ui.trend.view.TrendOperateView;
import com.garradex.miya.community.ui.trend.view.TrendSignatureView;
import com.garradex.miya.community.view.TrendTagView;
import com.garradex.miya.community.view.nineGrid.NineGridView;

public final class CommunityCardTrendListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is held only until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private CommunityCardTrendListAdapter.ItemViewHolder target;

  public CommunityCardTrendListAdapter$ItemViewHolder_ViewBinding(
      CommunityCardTrendListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTrendLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mTrendLayout'", LinearLayout.class);
    target.mTrendHeadView = Utils.findRequiredViewAsType(source, R.id.trend_header_view, "field 'mTrendHeadView'", TrendHeaderView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.trend_nine_grid_view, "field 'mNineGridView'", NineGridView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.trend_content_tv, "field 'mTvContent'", TextView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.trend_tag, "field 'mTagView'", TrendTagView.class);
    target.mTrendOptionView = Utils.findRequiredViewAsType(source, R.id.trend_operate_view, "field 'mTrendOptionView'", TrendOperateView.class);
    target.trend_signature = Utils.findRequiredViewAsType(source, R.id.trend_signature, "field 'trend_signature'", TrendSignatureView.class);
  }

  @Override
  public void unbind() {
    CommunityCardTrendListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second unbind call hits the check
    // above and throws instead of clearing again.
    this.target = null;

    target.mTrendLayout = null;
    target.mTrendHeadView = null;
    target.mNineGridView = null;
    target.mTvContent = null;
    target.mTagView = null;
    target.mTrendOptionView = null;
    target.trend_signature = null;
  }
}
