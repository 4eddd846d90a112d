package com.vellara.app.user.ui.goodaccount;

import android.app.Activity;
import android.app.Dialog;

import com.garradex.miya.service.user.UserConstant;
import com.dalvenix.core.app.BaseApp;

/** The nice-id grid (NiceIdLayout in its dialog mode) in a dialog over the top screen; its callback closes it. */
public class NiceIdDialog implements NiceIdCallback {
    private Dialog dialog;

    public void show() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            return;
        }
        NiceIdLayout layout = new NiceIdLayout(activity);
        layout.setCallbackAndMode(UserConstant.NICE_ID_DIALOG_MODE, this);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    public void onBack() {
        dialog.dismiss();
    }
}
