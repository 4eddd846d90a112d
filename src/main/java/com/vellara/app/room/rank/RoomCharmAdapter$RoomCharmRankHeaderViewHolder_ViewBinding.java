/*
 * Fills the three podium views of the charm ranking header holder from its view and later clears
 * them. Each constructor lookup requires the id to be in source with the given layout class.
 * unbind nulls the fields and the target, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.vellara.app.room.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomCharmAdapter$RoomCharmRankHeaderViewHolder_ViewBinding implements Unbinder {
   private RoomCharmAdapter.RoomCharmRankHeaderViewHolder target;

   public RoomCharmAdapter$RoomCharmRankHeaderViewHolder_ViewBinding(RoomCharmAdapter.RoomCharmRankHeaderViewHolder target, View source) {
      this.target = target;
      target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", RoomCharmRankTopOneLayout.class);
      target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", RoomCharmRankLayout.class);
      target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", RoomCharmRankLayout.class);
   }

   @Override
   public void unbind() {
      RoomCharmAdapter.RoomCharmRankHeaderViewHolder target = this.target;
      if(target != null) {
         this.target = null;
         target.rankOne = null;
         target.rankTwo = null;
         target.rankThree = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
