/*
 * Gives the update-password presenter the old, new and confirmation fields and receives the
 * forwarded server result event.
 */
package com.vellara.app.user.ui.setting.idsetting;

import android.widget.EditText;

import com.garradex.miya.service.user.event.EventLogin;

public interface IDPasswordUpdateView {

    /**
     * 密码更新
     * @param updateIdPassword
     */
    void onUpdatePasswordResult(EventLogin.UpdateIdPassword updateIdPassword);

    EditText getPasswordEdit();

    EditText getPasswordConfirmEdit();

    EditText getOldPasswordEdit();
}
