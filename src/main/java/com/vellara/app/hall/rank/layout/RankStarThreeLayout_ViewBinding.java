/*
 * Assigns RankStarThreeLayout's nine view fields by finding each id in the source view passed to
 * the constructor, and nulls them on unbind. Each lookup throws if its id is absent or the view
 * has another type, and the quoted field name appears in that error. The binding holds its target
 * until unbind, which may be called only once.
 */
package com.vellara.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RankStarThreeLayout_ViewBinding implements Unbinder {
  private RankStarThreeLayout target;

  public RankStarThreeLayout_ViewBinding(RankStarThreeLayout target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    // The online views use the _1-suffixed ids, matching RankStarLayout rather than the top-one
    // layout.
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online_1, "field 'iv_online'", ImageView.class);
    target.iv_online_bg = Utils.findRequiredViewAsType(source, R.id.iv_online_bg_1, "field 'iv_online_bg'", ImageView.class);
    target.text_value = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text_value'", TextView.class);
  }

  @Override
  public void unbind() {
    RankStarThreeLayout target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references so the bound hierarchy can be freed
    // independently of the layout object.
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
