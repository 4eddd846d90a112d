/*
 * Connects TrendDetailsActivity to its layout: the constructor looks up each required view under
 * the given root, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handlers. It also keeps its own references to the five clickable
 * views, so unbind can detach their listeners after nulling the activity fields. Binding has to
 * happen after the activity's content view is set, because every lookup is required and fails
 * otherwise. unbind may run only once.
 */
package com.garradex.miya.community.ui.trend.details;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.comment.CommentView;
import com.garradex.miya.community.ui.trend.view.TrendHeaderView;
import com.garradex.miya.community.ui.trend.view.TrendLikeView;
import com.garradex.miya.community.ui.trend.view.TrendOperateView;
import com.garradex.miya.community.view.TrendTagView;
import com.garradex.miya.community.view.nineGrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TrendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where nulling it marks the bindings as cleared so that a second unbind is
   * caught.
   */
  private TrendDetailsActivity target;

  /**
   * These click-target references are kept apart from the activity fields because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View scrollHeadView;

  private View likeView;

  private View sendView;

  private View backView;

  private View scrollBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated when this runs.
   */
  public TrendDetailsActivity_ViewBinding(TrendDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's helpers throw if an id is absent, and the cast
   * variants also throw when the view is not of the expected type, naming the field in the
   * message.
   */
  public TrendDetailsActivity_ViewBinding(final TrendDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBarRl = Utils.findRequiredViewAsType(source, R.id.trend_title_bar_rl, "field 'mTitleBarRl'", RelativeLayout.class);
    target.mScrollTitleBarRl = Utils.findRequiredViewAsType(source, R.id.trend_scroll_title_bar_rl, "field 'mScrollTitleBarRl'", RelativeLayout.class);
    View view;
    // findRequiredView followed by castView is used where one view is both a field and a click
    // target, so the same View can be kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.trend_scroll_head_iv, "field 'mScrollHeadIv' and method 'onGotoTrendHomepage'");
    target.mScrollHeadIv = Utils.castView(view, R.id.trend_scroll_head_iv, "field 'mScrollHeadIv'", ImageView.class);
    scrollHeadView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second click on any of them is dropped until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoTrendHomepage();
      }
    });
    target.mScrollNameTv = Utils.findRequiredViewAsType(source, R.id.trend_scroll_name_tv, "field 'mScrollNameTv'", TextView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.trend_header_view, "field 'mHeaderView'", TrendHeaderView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.trend_nine_grid_view, "field 'mNineGridView'", NineGridView.class);
    target.mTrendContentTv = Utils.findRequiredViewAsType(source, R.id.trend_content_tv, "field 'mTrendContentTv'", TextView.class);
    target.mOperateView = Utils.findRequiredViewAsType(source, R.id.trend_operate_view, "field 'mOperateView'", TrendOperateView.class);
    view = Utils.findRequiredView(source, R.id.trend_like_view, "field 'mTrendLikeView' and method 'onGotoLikeList'");
    target.mTrendLikeView = Utils.castView(view, R.id.trend_like_view, "field 'mTrendLikeView'", TrendLikeView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoLikeList();
      }
    });
    target.mCommentHeadIv = Utils.findRequiredViewAsType(source, R.id.trend_comment_head_iv, "field 'mCommentHeadIv'", ImageView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.trend_comment_et, "field 'mReplyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.trend_comment_send_tv, "field 'mSendTv' and method 'onCommentSend'");
    target.mSendTv = Utils.castView(view, R.id.trend_comment_send_tv, "field 'mSendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentSend();
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.trend_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTrendCommentView = Utils.findRequiredViewAsType(source, R.id.trend_comment_view, "field 'mTrendCommentView'", CommentView.class);
    target.mTrendTagView = Utils.findRequiredViewAsType(source, R.id.trend_tag_view, "field 'mTrendTagView'", TrendTagView.class);
    target.mReplyMaskFl = Utils.findRequiredViewAsType(source, R.id.trend_reply_mask_fl, "field 'mReplyMaskFl'", FrameLayout.class);
    target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.trend_refresh_ll, "field 'mRefreshLl'", SmartRefreshLayout.class);
    // trend_back_iv and trend_scroll_back_iv are typed as plain View and both route to
    // onBackClick, so the back button in either title bar behaves the same.
    view = Utils.findRequiredView(source, R.id.trend_back_iv, "field 'trend_back_iv' and method 'onBackClick'");
    target.trend_back_iv = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trend_scroll_back_iv, "field 'trend_scroll_back_iv' and method 'onBackClick'");
    target.trend_scroll_back_iv = view;
    scrollBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrendDetailsActivity target = this.target;
    // A second unbind throws instead of running again on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarRl = null;
    target.mScrollTitleBarRl = null;
    target.mScrollHeadIv = null;
    target.mScrollNameTv = null;
    target.mHeaderView = null;
    target.mNineGridView = null;
    target.mTrendContentTv = null;
    target.mOperateView = null;
    target.mTrendLikeView = null;
    target.mCommentHeadIv = null;
    target.mReplyEt = null;
    target.mSendTv = null;
    target.mAppBarLayout = null;
    target.mTrendCommentView = null;
    target.mTrendTagView = null;
    target.mReplyMaskFl = null;
    target.mRefreshLl = null;
    target.trend_back_iv = null;
    target.trend_scroll_back_iv = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep it
    // reachable from the views after unbind.
    scrollHeadView.setOnClickListener(null);
    scrollHeadView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    scrollBackView.setOnClickListener(null);
    scrollBackView = null;
  }
}
