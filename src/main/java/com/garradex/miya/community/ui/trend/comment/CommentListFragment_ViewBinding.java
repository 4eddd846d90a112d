/*
 * Binds the comment list's RecyclerView into a CommentListFragment and clears it again on unbind.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  /**
   * Takes the search root from the caller, so the fragment's inflated view must contain the
   * recycler id or the lookup throws.
   */
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trend_comment_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
