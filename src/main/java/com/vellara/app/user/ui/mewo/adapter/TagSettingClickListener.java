/*
 * A single shared instance opens the tag settings screen at default position 0. It navigates from
 * the activity at the top of the app's activity stack, not from the tapped view's context.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

final class TagSettingClickListener implements View.OnClickListener {
    public static final TagSettingClickListener instance = new TagSettingClickListener();
    @Override
    public final void onClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity")
                .withInt("USER_TAG_DEF_POSITION", 0);
        ActivityStack gStack = BaseApp.gStack;
        postcard.navigation((Context) gStack.getTopActivity());
    }
}
