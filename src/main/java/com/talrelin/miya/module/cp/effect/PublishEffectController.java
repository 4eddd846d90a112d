/*
 * Room plugin that holds one ChairMoveEffect, creating it on attach with a non-null view group and
 * unregistering it on release.
 */
package com.talrelin.miya.module.cp.effect;

import android.view.ViewGroup;

import com.plugin.RoomPlugin;

public final class PublishEffectController implements RoomPlugin {

   private ChairMoveEffect effect;

   @Override
   public void attach(ViewGroup viewGroup) {
      if (viewGroup != null) {
         // Releasing first keeps a repeated attach from leaving two effects subscribed.
         release();
         this.effect = new ChairMoveEffect(viewGroup);
      }

   }

   @Override
   public void release() {
      ChairMoveEffect currentEffect = this.effect;
      if (currentEffect != null) {
         currentEffect.release();
      }

   }
}
