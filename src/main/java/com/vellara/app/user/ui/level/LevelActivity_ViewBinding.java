/*
 * Binds the views of a LevelActivity's layout to the activity's fields and wires the back button,
 * then releases them again on unbind. The constructor looks up each id in the source view, casts
 * the view to its field's type and stores it on the target. unbind must run at most once after
 * construction: it clears the target reference, every bound field and the back button's listener,
 * and a second call throws IllegalStateException.
 */
package com.vellara.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;
import com.vellara.app.widgets.progressbar.RectangleTextProgressView;

public class LevelActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and uses that null to reject a second
   * call.
   */
  private LevelActivity target;

  /**
   * Back button kept so unbind can remove the listener set in the constructor; it is the only view
   * given a listener here.
   */
  private View viewBtnBack;

  /**
   * Lookups run in the order written. A missing id or a view of the wrong class throws at that
   * lookup, with the quoted field name in the message, and the fields after it stay unset.
   */
  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTvTitle'", TextView.class);
    // Found as a plain View first so the same instance can be cast into mIvBack, saved for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.btnBack, "field 'mIvBack'", ImageView.class);
    viewBtnBack = view;
    // Clicks that get past the debouncing go to the activity's onViewClicked, with the back button
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, ids come from the user module's R, while the title and back button use
    // com.vellara.app.R. The source view must contain ids from both.
    target.mRlOrderLevel = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.rl_order_grade, "field 'mRlOrderLevel'", LinearLayout.class);
    target.mTvOrderLevelTips = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_order_level_tips, "field 'mTvOrderLevelTips'", TextView.class);
    target.mIvStarLevel = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.iv_charm_level, "field 'mIvStarLevel'", ImageView.class);
    target.mIvWealthLevel = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.iv_wealth_level, "field 'mIvWealthLevel'", ImageView.class);
    target.mIvDevoteLevel = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.iv_devote_level, "field 'mIvDevoteLevel'", ImageView.class);
    target.mIvOrderLevel = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.iv_order_level, "field 'mIvOrderLevel'", ImageView.class);
    target.mTvRich = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.txtRich, "field 'mTvRich'", TextView.class);
    target.mTvRichRank = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.txtRichRank, "field 'mTvRichRank'", TextView.class);
    target.mTvRichDistance = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.txtWealthLevel, "field 'mTvRichDistance'", TextView.class);
    target.mTvCharm = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.charm_txt, "field 'mTvCharm'", TextView.class);
    target.mTvCharmRank = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.txtCharmRank, "field 'mTvCharmRank'", TextView.class);
    target.mTvCharmDistance = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.charm_distance, "field 'mTvCharmDistance'", TextView.class);
    target.mTvDevote = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.devote_txt, "field 'mTvDevote'", TextView.class);
    target.mTvDevoteRank = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.txtDevoteRank, "field 'mTvDevoteRank'", TextView.class);
    target.mTvDevoteDistance = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.devote_distance, "field 'mTvDevoteDistance'", TextView.class);
    target.mTvOrderQuantity = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_order_quantity, "field 'mTvOrderQuantity'", TextView.class);
    target.mTvOrderRank = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_order_rank, "field 'mTvOrderRank'", TextView.class);
    target.mTvOrderDistance = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_order_distance, "field 'mTvOrderDistance'", TextView.class);
    // The four progress views must be RectangleTextProgressView in the layout, or the cast inside
    // the lookup fails.
    target.wealth_progress = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.wealth_progress, "field 'wealth_progress'", RectangleTextProgressView.class);
    target.star_progress = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.star_progress, "field 'star_progress'", RectangleTextProgressView.class);
    target.devote_progress = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.devote_progress, "field 'devote_progress'", RectangleTextProgressView.class);
    target.order_progress = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.order_progress, "field 'order_progress'", RectangleTextProgressView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first; a null here means the bindings were
    // already released.
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they don't outlive the
    // layout through the activity.
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mRlOrderLevel = null;
    target.mTvOrderLevelTips = null;
    target.mIvStarLevel = null;
    target.mIvWealthLevel = null;
    target.mIvDevoteLevel = null;
    target.mIvOrderLevel = null;
    target.mTvRich = null;
    target.mTvRichRank = null;
    target.mTvRichDistance = null;
    target.mTvCharm = null;
    target.mTvCharmRank = null;
    target.mTvCharmDistance = null;
    target.mTvDevote = null;
    target.mTvDevoteRank = null;
    target.mTvDevoteDistance = null;
    target.mTvOrderQuantity = null;
    target.mTvOrderRank = null;
    target.mTvOrderDistance = null;
    target.wealth_progress = null;
    target.star_progress = null;
    target.devote_progress = null;
    target.order_progress = null;

    // The listener's anonymous class captures target, so detaching it stops the button from
    // keeping the activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
