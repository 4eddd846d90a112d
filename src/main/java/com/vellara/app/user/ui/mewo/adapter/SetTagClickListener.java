/*
 * Shared stateless click listener that opens the user-tag settings screen through ARouter, passing
 * 1 as USER_TAG_DEF_POSITION.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

final class SetTagClickListener implements View.OnClickListener {

   public static final SetTagClickListener INSTANCE = new SetTagClickListener();

   @Override
   public final void onClick(View it) {
      Postcard postcard = ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity")
              .withInt("USER_TAG_DEF_POSITION", 1);
      ActivityStack stack = BaseApp.gStack;
      // The top activity of the app's activity stack serves as the navigation context, not the
      // clicked view's context.
      postcard.navigation((Context)stack.getTopActivity());
   }
}
