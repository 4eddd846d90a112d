/*
 * Resolves RankStarTopOneLayout's seven view fields, including the gift LinearLayout, from the
 * inflated child passed as source, and nulls them on unbind. Every lookup throws when the id is
 * missing or has another view type, naming the field in the message. unbind can run only once.
 */
package com.vellara.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RankStarTopOneLayout_ViewBinding implements Unbinder {
  private RankStarTopOneLayout target;

  public RankStarTopOneLayout_ViewBinding(RankStarTopOneLayout target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mRankGiftLinearlayout = Utils.findRequiredViewAsType(source, R.id.rank_gift_linearlayout, "field 'mRankGiftLinearlayout'", LinearLayout.class);
    // These use iv_online and iv_online_bg without the _1 suffix that the other rank layouts bind.
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    target.iv_online_bg = Utils.findRequiredViewAsType(source, R.id.iv_online_bg, "field 'iv_online_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankStarTopOneLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Releasing these references lets the inflated child be freed while the layout object
    // survives.
    target.mHeadImage = null;
    target.mChampionImage = null;
    target.mStarImage = null;
    target.mNameText = null;
    target.mRankGiftLinearlayout = null;
    target.iv_online = null;
    target.iv_online_bg = null;
  }
}
