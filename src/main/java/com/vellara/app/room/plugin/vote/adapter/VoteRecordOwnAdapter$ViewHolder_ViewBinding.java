/*
 * Fills the five text fields of a vote-record row holder from its item view and later clears them.
 * The constructor looks up each view by id in source and requires it to exist with the given
 * class. unbind drops the holder reference and nulls every field, so the holder's getters throw
 * afterwards.
 */
package com.vellara.app.room.plugin.vote.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public final class VoteRecordOwnAdapter$ViewHolder_ViewBinding implements Unbinder {
   private VoteRecordOwnAdapter.ViewHolder target;

   public VoteRecordOwnAdapter$ViewHolder_ViewBinding(VoteRecordOwnAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
      target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
      target.tvPlayerId = Utils.findRequiredViewAsType(source, R.id.tv_player_id, "field 'tvPlayerId'", TextView.class);
   }

   @Override
   public void unbind() {
      VoteRecordOwnAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws, so unbind may run only once per
      // binding.
      if(target != null) {
         this.target = null;
         target.tvDate = null;
         target.tvTime = null;
         target.tvVoteName = null;
         target.tvPlayerName = null;
         target.tvPlayerId = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
