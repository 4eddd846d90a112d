/*
 * Binds the CheckedTextView with id tag into a TagHolder's tag field and clears that field again
 * on unbind.
 */
package com.vellara.app.order.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.order.view.RefuseTagView.TagAdapter.TagHolder;

public final class RefuseTagView$TagAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagHolder target;

  public RefuseTagView$TagAdapter$TagHolder_ViewBinding(TagHolder tagHolder, View view) {
    this.target = tagHolder;
    // Fails with an exception naming field 'tag' if the layout has no matching view.
    tagHolder.tag = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tag'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    TagHolder tagHolder = this.target;
    if (tagHolder == null) {
      // A second unbind is rejected because the first one nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    tagHolder.tag = null;
  }
}
