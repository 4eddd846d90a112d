/*
 * Shared stateless click listener that opens the personal-info screen through ARouter, navigating
 * without an explicit context.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class ProfileClickListener implements View.OnClickListener {

   public static final ProfileClickListener INSTANCE = new ProfileClickListener();

   @Override
   public final void onClick(View view) {
      ARouter.getInstance().build("/user/ui/personal/PersonalInfoActivity").navigation();
   }
}
