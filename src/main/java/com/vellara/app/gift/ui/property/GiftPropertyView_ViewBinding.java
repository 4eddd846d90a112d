/*
 * Binds GiftPropertyView's ButterKnife fields. The constructor finds the gold text and the gold
 * row in the source view, keeps the row as clickView, and routes its clicks through a debouncing
 * listener to onMLlGoChargeClicked. unbind clears both fields and the listener. A second unbind
 * throws IllegalStateException, because the first one nulls target.
 */
package com.vellara.app.gift.ui.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class GiftPropertyView_ViewBinding implements Unbinder {
  private GiftPropertyView target;

  private View clickView;

  public GiftPropertyView_ViewBinding(GiftPropertyView target, View source) {
    this.target = target;

    target.mTvGiftGolds = Utils.findRequiredViewAsType(source, R.id.tv_gift_golds, "field 'mTvGiftGolds'", TextView.class);
    // The row is looked up once and used both as the mLlGolds field and as the click target, so
    // one reference serves both bindings.
    View view = Utils.findRequiredView(source, R.id.ll_golds, "field 'mLlGolds' and method 'onMLlGoChargeClicked'");
    target.mLlGolds = Utils.castView(view, R.id.ll_golds, "field 'mLlGolds'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlGoChargeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftPropertyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGiftGolds = null;
    target.mLlGolds = null;

    // Removing the listener drops its reference to the target, so the cleared view no longer calls
    // onMLlGoChargeClicked.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
