/*
 * Binds the six view fields of RankMicDialogFragment from its content view and clears them again
 * on unbind. The constructor does every lookup at once, so creating it fails if any required view
 * is missing; unbind is allowed exactly once.
 */
package com.vellara.app.room.home.operation.rankmic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RankMicDialogFragment_ViewBinding implements Unbinder {
  private RankMicDialogFragment target;

  public RankMicDialogFragment_ViewBinding(RankMicDialogFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id, and the field name is included
    // in the error when it does not.
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mBtnRank = Utils.findRequiredViewAsType(source, R.id.btn_start_rank_mic, "field 'mBtnRank'", TextView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.lv_rank_mike, "field 'mRankList'", ListView.class);
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.guideOrderView, "field 'mGuideView'", TextView.class);
    target.mRankAdminPerssions = Utils.findRequiredViewAsType(source, R.id.room_llt_rank_admin_permission, "field 'mRankAdminPerssions'", LinearLayout.class);
    target.mClearRankList = Utils.findRequiredViewAsType(source, R.id.room_tv_clear_rank, "field 'mClearRankList'", TextView.class);
  }

  @Override
  public void unbind() {
    RankMicDialogFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds its views once unbound.
    target.mTvRankNum = null;
    target.mBtnRank = null;
    target.mRankList = null;
    target.mGuideView = null;
    target.mRankAdminPerssions = null;
    target.mClearRankList = null;
  }
}
