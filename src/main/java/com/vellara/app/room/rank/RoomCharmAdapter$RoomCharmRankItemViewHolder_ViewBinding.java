/*
 * Fills the eight views of a charm ranking list row holder from its item view and later clears
 * them. Seven fields are looked up with their exact view class. layout_room_vip uses the untyped
 * lookup and stays a plain View, which the adapter only shows or hides. unbind releases everything
 * once, and a second call throws because target is already null.
 */
package com.vellara.app.room.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomCharmAdapter$RoomCharmRankItemViewHolder_ViewBinding implements Unbinder {
   private RoomCharmAdapter.RoomCharmRankItemViewHolder target;

   public RoomCharmAdapter$RoomCharmRankItemViewHolder_ViewBinding(RoomCharmAdapter.RoomCharmRankItemViewHolder target, View source) {
      this.target = target;
      target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
      target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
      target.rankSex = Utils.findRequiredViewAsType(source, R.id.rankSex, "field 'rankSex'", ImageView.class);
      // rankType is bound to the iv_type id and rankValue below to tv_value, so these field names
      // do not match their ids.
      target.rankType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'rankType'", ImageView.class);
      target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
      target.rankValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'rankValue'", TextView.class);
      target.ivRoomVip = Utils.findRequiredViewAsType(source, R.id.iv_room_vip, "field 'ivRoomVip'", ImageView.class);
      target.layout_room_vip = Utils.findRequiredView(source, R.id.layout_room_vip, "field \'layout_room_vip\'");
   }

   @Override
   public void unbind() {
      RoomCharmAdapter.RoomCharmRankItemViewHolder target = this.target;
      if(target != null) {
         // Clearing target first sends any later unbind to the else branch.
         this.target = null;
         target.rankIndex = null;
         target.rankImgHead = null;
         target.rankSex = null;
         target.rankType = null;
         target.rankName = null;
         target.rankValue = null;
         target.ivRoomVip = null;
         target.layout_room_vip = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
