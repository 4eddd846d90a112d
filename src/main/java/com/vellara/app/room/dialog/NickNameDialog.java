/*
 * Shows a plain AlertDialog holding one text field, filled in with the name from the current
 * master profile. The positive button sends the trimmed text to the profile manager. The outer
 * class cannot be built, so the companion instance is the only way in.
 */
package com.vellara.app.room.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator;

/**
 * The game room's nickname editor (the talk screen's nickname row): the user's name, saved by the
 * profile's modifyNickname as the name page does.
 */
public final class NickNameDialog {
    public static final Companion companion = new Companion();

    private NickNameDialog() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void show(Activity activity) {
            IUserService userService = ServiceLocator.getService(IUserService.class);
            final EditText input = new EditText(activity);
            input.setText(userService.getUserSession().getMasterProfile().getName());
            new AlertDialog.Builder(activity)
                    .setTitle("修改昵称")
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The text is trimmed first, so a name made only of spaces counts as empty
                        // and nothing is sent. The cancel button has a null listener and only
                        // closes the dialog.
                        String name = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            userService.getUserBasicMgr().getProfileManager().modifyNickname(name);
                        }
                    })
                    .show();
        }
    }
}
