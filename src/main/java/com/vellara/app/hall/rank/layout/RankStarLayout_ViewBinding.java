/*
 * Fills RankStarLayout's view fields by looking up each id inside the given source view, and
 * clears them again on unbind. ButterKnife.bind in RankStarLayout.initView reaches this
 * constructor, so every id must exist with the declared type or construction throws, with the
 * quoted field name in the error. unbind may run once: it nulls target first and throws on a
 * second call.
 */
package com.vellara.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RankStarLayout_ViewBinding implements Unbinder {
  private RankStarLayout target;

  public RankStarLayout_ViewBinding(RankStarLayout target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    // The online views use the ids with the _1 suffix, unlike the binding for
    // RankStarTopOneLayout.
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online_1, "field 'iv_online'", ImageView.class);
    target.iv_online_bg = Utils.findRequiredViewAsType(source, R.id.iv_online_bg_1, "field 'iv_online_bg'", ImageView.class);
    target.text_value = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text_value'", TextView.class);
  }

  @Override
  public void unbind() {
    RankStarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // nulling again.
    this.target = null;

    // Dropping these references lets the bound views be collected while the layout object itself
    // lives on.
    target.mHeadImage = null;
    target.mChampionImage = null;
    target.mStarImage = null;
    target.mNameText = null;
    target.text_desc = null;
    target.iv_bottom = null;
    target.iv_online = null;
    target.iv_online_bg = null;
    target.text_value = null;
  }
}
