/*
 * Sets the group-title holder's single letter view from its root view on construction and nulls it
 * on unbind, which throws if the binding was already cleared.
 */
package com.vellara.app.im.ui.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public class FriendAdapter$ViewHolderSort_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolderSort target;

  public FriendAdapter$ViewHolderSort_ViewBinding(FriendAdapter.ViewHolderSort target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no pre_letter view.
    target.preLetter = Utils.findRequiredViewAsType(source, R.id.pre_letter, "field 'preLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.ViewHolderSort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLetter = null;
  }
}
