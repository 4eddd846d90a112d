/*
 * Binds a CommentView's tab indicator and view pager by id and clears both again on unbind.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmero.ui.indicateView.MagicIndicator;
import com.garradex.miya.community.R;

public final class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  /**
   * Passes the CommentView itself as the search root, so both ids must belong to its own child
   * views.
   */
  public CommentView_ViewBinding(CommentView target) {
    this(target, target);
  }

  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.trend_comment_indicate, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.trend_comment_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
