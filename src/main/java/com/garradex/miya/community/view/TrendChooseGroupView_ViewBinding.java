/*
 * ButterKnife binder that looks up both required TextViews of TrendChooseGroupView, assigns them
 * to its fields, and clears them again in unbind.
 */
package com.garradex.miya.community.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class TrendChooseGroupView_ViewBinding implements Unbinder {
   private TrendChooseGroupView target;

   public void unbind() {
      TrendChooseGroupView target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.chooseGroup = null;
         target.defaultGroup = null;
      }
   }

   public TrendChooseGroupView_ViewBinding(TrendChooseGroupView target, View source) {
      this.target = target;
      target.chooseGroup = Utils.findRequiredViewAsType(source, R.id.choose_content, "field 'chooseGroup'", TextView.class);
      target.defaultGroup = Utils.findRequiredViewAsType(source, R.id.default_content, "field 'defaultGroup'", TextView.class);
   }

   public TrendChooseGroupView_ViewBinding(TrendChooseGroupView target) {
      // The view itself is the search root, as its layout is inflated into it.
      this(target, target);
   }
}
