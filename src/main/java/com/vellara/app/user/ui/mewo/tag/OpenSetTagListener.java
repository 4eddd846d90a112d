/*
 * Click handler that ignores the clicked view and uses ARouter to open the user tag settings
 * route, launching from whichever activity sits on top of the app-wide activity stack.
 */
package com.vellara.app.user.ui.mewo.tag;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

/**
 * Opens the tag settings screen.
 */
final class OpenSetTagListener implements View.OnClickListener {
    /**
     * A shared stateless instance; the private constructor keeps it the only one.
     */
    public static final OpenSetTagListener INSTANCE = new OpenSetTagListener();

    private OpenSetTagListener() {
    }

    @Override
    public final void onClick(View it) {
        Postcard postcard = ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity");
        ActivityStack gStack = BaseApp.gStack;
        postcard.navigation((Context) gStack.getTopActivity());
    }
}
