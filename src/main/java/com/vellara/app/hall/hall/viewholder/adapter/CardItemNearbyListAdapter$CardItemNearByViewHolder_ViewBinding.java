/*
 * Looks up each view of a nearby-user card by resource id and stores it in the matching public
 * field of the holder, then clears those fields again on unbind. The constructor needs the
 * holder's item view to be in hand, and unbind may run only once per binding, which the stored
 * target reference keeps track of.
 */
package com.vellara.app.hall.hall.viewholder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public final class CardItemNearbyListAdapter$CardItemNearByViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null so that a second call can be
   * detected.
   */
  private CardItemNearbyListAdapter.CardItemNearByViewHolder target;

  public CardItemNearbyListAdapter$CardItemNearByViewHolder_ViewBinding(
      CardItemNearbyListAdapter.CardItemNearByViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class, and the quoted text
    // names the field in the error raised when it fails. A layout without one of these ids
    // therefore fails here, at construction, rather than later when data is bound.
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.hall_card_user_rl, "field 'mUserRl'", RelativeLayout.class);
    target.mUserIconRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'mUserIconRl'", RelativeLayout.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_iv, "field 'mUserHeadIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserGenderIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_gender_iv, "field 'mUserGenderIv'", ImageView.class);
    target.mUserSignatureTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_signature_tv, "field 'mUserSignatureTv'", TextView.class);
    target.mUserPositionTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_position_tv, "field 'mUserPositionTv'", TextView.class);
    target.mUserDistanceTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_distance_tv, "field 'mUserDistanceTv'", TextView.class);
    target.mUserEnterRoomLayout = Utils.findRequiredViewAsType(source, R.id.hall_card_user_enter_room_layout, "field 'mUserEnterRoomLayout'", RelativeLayout.class);
    target.mUserEnterRoomIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_enter_room_iv, "field 'mUserEnterRoomIv'", ImageView.class);
    target.mUserQualityIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_quality_iv, "field 'mUserQualityIv'", ImageView.class);
    target.mUserSingerIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_singer_iv, "field 'mUserSingerIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardItemNearbyListAdapter.CardItemNearByViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already dropped
    // the reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of its views, so any later use of these
    // fields sees null.
    target.mUserRl = null;
    target.mUserIconRl = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mUserGenderIv = null;
    target.mUserSignatureTv = null;
    target.mUserPositionTv = null;
    target.mUserDistanceTv = null;
    target.mUserEnterRoomLayout = null;
    target.mUserEnterRoomIv = null;
    target.mUserQualityIv = null;
    target.mUserSingerIv = null;
  }
}
