/*
 * Shared, stateless click listener that opens the nickname dialog on the topmost activity in the
 * app's activity stack. It does nothing when there is no such activity or when that activity is
 * finishing.
 */
package com.vellara.app.room.home.talkscreen;

import android.app.Activity;
import android.view.View;

import com.vellara.app.room.dialog.NickNameDialog;
import com.dalvenix.core.app.BaseApp;

final class NickNameClickListener implements View.OnClickListener
{
    public static final NickNameClickListener INSTANCE;
    
    private NickNameClickListener() {
    }
    
    @Override
    public final void onClick(final View view) {
        final Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            NickNameDialog.companion.show(activity);
        }
    }
    
    static {
        INSTANCE = new NickNameClickListener();
    }
}
