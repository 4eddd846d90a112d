/*
 * Connects a CommentDetailsActivity to the views in its layout and routes taps on two of them to
 * the activity's onCommentSend and onBack. The constructor looks up each view by id under a source
 * view, casts it to the field's type and writes it into the activity. A missing view makes the
 * lookup throw, and the quoted field description appears in the error message. The two clickable
 * views are also kept here so that unbind, which may run only once, can detach their listeners
 * after it clears every activity field it set.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Set in the constructor and cleared by unbind; a null value marks the bindings as already
 * released.
 */
public final class CommentDetailsActivity_ViewBinding implements Unbinder {
  private CommentDetailsActivity target;

  /**
   * Kept, like viewBtnBack, only so unbind can remove the click listener after the activity's own
   * field has been cleared.
   */
  private View viewTrendCommentSend;

  private View viewBtnBack;

  /**
   * Uses the window's decor view as the search root, so every bound id is looked up across the
   * whole activity window.
   */
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mComment = Utils.findRequiredViewAsType(source, R.id.trend_comment_view, "field 'mComment'", CommentView.class);
    // The title and back button ids come from com.vellara.app.R, not this module's R, so the activity
    // layout must contain those views too.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTitleTv'", TextView.class);
    target.mPlayerHeaderIv = Utils.findRequiredViewAsType(source, R.id.comment_player_head_iv, "field 'mPlayerHeaderIv'", ImageView.class);
    target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.comment_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
    target.mPlayerSexIv = Utils.findRequiredViewAsType(source, R.id.comment_player_sex_iv, "field 'mPlayerSexIv'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'mContent'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'mTimeTv'", TextView.class);
    target.mCommentReplyTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_title_tv, "field 'mCommentReplyTv'", TextView.class);
    target.mCommentHeadIv = Utils.findRequiredViewAsType(source, R.id.trend_comment_head_iv, "field 'mCommentHeadIv'", ImageView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.trend_comment_et, "field 'mReplyEt'", EditText.class);
    // Fetched as a plain View first because it serves both as the mSendTv field and as the click
    // target; the description names both so the error message covers either use.
    view = Utils.findRequiredView(source, R.id.trend_comment_send_tv, "field 'mSendTv' and method 'onCommentSend'");
    target.mSendTv = Utils.castView(view, R.id.trend_comment_send_tv, "field 'mSendTv'", TextView.class);
    viewTrendCommentSend = view;
    // The debouncing listener ignores further taps until it is re-enabled on the main thread, so a
    // quick double tap reaches onCommentSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentSend();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mCommentHeadView = Utils.findRequiredView(source, R.id.trend_comment_item_view, "field 'mCommentHeadView'");
    target.mReplyMaskFl = Utils.findRequiredViewAsType(source, R.id.trend_reply_mask_fl, "field 'mReplyMaskFl'", FrameLayout.class);
    target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.trend_comment_refresh_ll, "field 'mRefreshLl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = view;
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComment = null;
    target.mTitleTv = null;
    target.mPlayerHeaderIv = null;
    target.mPlayerNameTv = null;
    target.mPlayerSexIv = null;
    target.mContent = null;
    target.mTimeTv = null;
    target.mCommentReplyTv = null;
    target.mCommentHeadIv = null;
    target.mReplyEt = null;
    target.mSendTv = null;
    target.mCommentHeadView = null;
    target.mReplyMaskFl = null;
    target.mRefreshLl = null;
    target.btnBack = null;

    viewTrendCommentSend.setOnClickListener(null);
    viewTrendCommentSend = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
