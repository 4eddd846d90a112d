/*
 * Sets the fragment's five annotated view fields from its content view and nulls them on unbind.
 * ButterKnife.bind in setView finds this class by the fragment's class name plus _ViewBinding. It
 * returns the binding as the Unbinder that the fragment keeps for onDestroy.
 */
package com.vellara.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // Guards against a second unbind, which FriendFragment avoids by nulling its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.contentLayout = null;
    target.mEmptyImage = null;
    target.mEmptyText = null;
    target.mEmptyView = null;
  }
}
