/*
 * A single shared click listener that opens the set-user-tag screen through ARouter, launching it
 * from whichever activity is on top of the app's global activity stack; the clicked view itself is
 * not used.
 */
package com.vellara.app.user.ui.mewo.tag;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description : 点击后打开设置用户标签页面
 */
final class TagAddClickListener implements View.OnClickListener {
public static final TagAddClickListener INSTANCE = new TagAddClickListener();

  @Override
  public final void onClick(View it) {
    Postcard postcard = ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity");
    ActivityStack stack = BaseApp.gStack;
    // Fails here, naming "BaseApp.gStack", if the global stack is null.
    Intrinsics.checkNotNullExpressionValue(stack, "BaseApp.gStack");
    postcard.navigation((Context)stack.getTopActivity());
  }
}
