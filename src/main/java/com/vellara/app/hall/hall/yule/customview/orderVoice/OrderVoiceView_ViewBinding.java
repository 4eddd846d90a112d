/*
 * Binds OrderVoiceView's two views by id. The constructor looks up the head icon ImageView and the
 * SVGA view in source, and each must exist with the right type. unbind clears both fields and the
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class OrderVoiceView_ViewBinding implements Unbinder {

   private OrderVoiceView target;

   public OrderVoiceView_ViewBinding(OrderVoiceView target, View source) {
      this.target = target;
      target.mHeadIconIv = Utils.findRequiredViewAsType(source, R.id.hall_page_head_iv, "field 'mHeadIconIv'", ImageView.class);
      target.mVoiceSvgaIv =
              Utils.findRequiredViewAsType(source, R.id.hall_page_voice_svga, "field 'mVoiceSvgaIv'", SVGAImageView.class);
   }

   @Override
   public void unbind() {
      OrderVoiceView target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.mHeadIconIv = null;
      target.mVoiceSvgaIv = null;
   }
}
