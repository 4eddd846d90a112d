/*
 * Gives the init-password presenter its two password fields and receives the server's update
 * result event.
 */
package com.vellara.app.user.ui.setting.idsetting;

import android.widget.EditText;

import com.garradex.miya.service.user.event.EventLogin;

public interface IDPasswordInitView   {

    /**
     * 密码更新
     * @param updateIdPassword
     */
    void onUpdatePasswordResult(EventLogin.UpdateIdPassword updateIdPassword);

    EditText getPasswordEdit();

    EditText getPasswordConfirmEdit();
}
