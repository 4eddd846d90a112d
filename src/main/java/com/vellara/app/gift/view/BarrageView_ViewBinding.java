/*
 * Binds a BarrageView to its layout by looking up four text views and two head images in the
 * source view and storing them in the target's fields. The two images also get debounced click
 * listeners that forward to the target's onFrontHeadClick and onTailHeadClick. The constructor
 * does all wiring at once, and unbind reverses it. Unbind may run only once per binding.
 */
package com.vellara.app.gift.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public final class BarrageView_ViewBinding implements Unbinder {
  private BarrageView target;

  /**
   * Kept only so unbind can detach the front-head click listener; the target's image field is
   * cleared separately.
   */
  private View viewFrontHead;

  private View viewTailHead;

  public BarrageView_ViewBinding(final BarrageView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or has another view type, so
    // layout changes surface immediately.
    target.mFrontTv = Utils.findRequiredViewAsType(source, R.id.barrage_front_tv, "field 'mFrontTv'", TextView.class);
    target.mMiddleTv = Utils.findRequiredViewAsType(source, R.id.barrage_middle_tv, "field 'mMiddleTv'", TextView.class);
    target.mTailTv = Utils.findRequiredViewAsType(source, R.id.barrage_tail_tv, "field 'mTailTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.barrage_content_tv, "field 'mContentTv'", TextView.class);
    // One view serves both the image field and the click binding, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.barrage_from_iv, "field 'mFrontHeadIv' and method 'onFrontHeadClick'");
    target.mFrontHeadIv = Utils.castView(view, R.id.barrage_from_iv, "field 'mFrontHeadIv'", ImageView.class);
    viewFrontHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrontHeadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.barrage_to_iv, "field 'mTailHeadIv' and method 'onTailHeadClick'");
    target.mTailHeadIv = Utils.castView(view, R.id.barrage_to_iv, "field 'mTailHeadIv'", ImageView.class);
    viewTailHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTailHeadClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarrageView target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrontTv = null;
    target.mMiddleTv = null;
    target.mTailTv = null;
    target.mContentTv = null;
    target.mFrontHeadIv = null;
    target.mTailHeadIv = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // target.
    viewFrontHead.setOnClickListener(null);
    viewFrontHead = null;
    viewTailHead.setOnClickListener(null);
    viewTailHead = null;
  }
}
