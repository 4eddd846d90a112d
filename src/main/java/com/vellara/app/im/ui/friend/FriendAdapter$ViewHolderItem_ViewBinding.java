/*
 * Fills a friend row holder's four annotated view fields from its root view and clears them again
 * on unbind. The constructor looks up each view by id and casts it, and fails if one is absent.
 * Unbind nulls the same fields and works only once per binding.
 */
package com.vellara.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public class FriendAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolderItem target;

  public FriendAdapter$ViewHolderItem_ViewBinding(FriendAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.checkImage = Utils.findRequiredViewAsType(source, R.id.people_check_box, "field 'checkImage'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.people_head_iv, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.people_name_tv, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.people_desc_tv, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.ViewHolderItem target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImage = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
