/*
 * Assigns and later clears RankGiftLayout's bound view fields. Each lookup finds the id under
 * source and casts it to the declared type; ButterKnife's Utils throws IllegalStateException
 * naming the field when a view is missing or has the wrong type.
 */
package com.vellara.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RankGiftLayout_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the bindings as
   * cleared.
   */
  private RankGiftLayout target;

  public RankGiftLayout_ViewBinding(RankGiftLayout target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
    target.mRankNo = Utils.findRequiredViewAsType(source, R.id.rank_no, "field 'mRankNo'", ImageView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mDecText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'mDecText'", TextView.class);
    target.mRankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'mRankGiftImageView'", ImageView.class);
    target.mRankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'mRankGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RankGiftLayout target = this.target;
    // A second unbind throws. Because target is nulled before the fields are cleared, any later
    // call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mChampionImage = null;
    target.mRankNo = null;
    target.mStarImage = null;
    target.mNameText = null;
    target.mDecText = null;
    target.mRankGiftImageView = null;
    target.mRankGiftNum = null;
  }
}
