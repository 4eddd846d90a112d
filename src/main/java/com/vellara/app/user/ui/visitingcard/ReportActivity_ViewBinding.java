/*
 * Connects ReportActivity's view fields to the views in its layout, and its commit button to
 * onReportCommit. unbind undoes both. Each lookup is required, so a missing or wrongly typed view
 * fails while binding instead of leaving a null field.
 */
package com.vellara.app.user.ui.visitingcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.me.widget.NoScrollGridView;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.view.ClearEditText;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View reportCommitView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mCheatCb = Utils.findRequiredViewAsType(source, R.id.report_cb_cheat, "field 'mCheatCb'", CheckBox.class);
    target.mPornographicCb = Utils.findRequiredViewAsType(source, R.id.report_cb_pornographic, "field 'mPornographicCb'", CheckBox.class);
    target.mHarassCb = Utils.findRequiredViewAsType(source, R.id.report_cb_harass, "field 'mHarassCb'", CheckBox.class);
    target.mOtherCb = Utils.findRequiredViewAsType(source, R.id.report_cb_other, "field 'mOtherCb'", CheckBox.class);
    target.mReportEt = Utils.findRequiredViewAsType(source, R.id.report_et, "field 'mReportEt'", ClearEditText.class);
    target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.report_photo_grids, "field 'mPhotoGrid'", NoScrollGridView.class);
    target.mReportPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.report_playername, "field 'mReportPlayerNameTv'", TextView.class);
    target.mReportTitleTv = Utils.findRequiredViewAsType(source, R.id.report_tv_title, "field 'mReportTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_commit, "method 'onReportCommit'");
    reportCommitView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, which limits
    // double submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportCommit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheatCb = null;
    target.mPornographicCb = null;
    target.mHarassCb = null;
    target.mOtherCb = null;
    target.mReportEt = null;
    target.mPhotoGrid = null;
    target.mReportPlayerNameTv = null;
    target.mReportTitleTv = null;

    reportCommitView.setOnClickListener(null);
    reportCommitView = null;
  }
}
