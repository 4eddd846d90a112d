package com.vellara.app.user.ui.setting.idsetting;

import android.widget.EditText;

import com.garradex.miya.service.user.event.EventLogin;

/**
 * Contract for the change-password screen. It adds the old password field to the first-time
 * contract.
 */
public interface IDPasswordUpdateView {

    /**
     * 密码更新
     * @param updateIdPassword
     */
    void onUpdateIdPassword(EventLogin.UpdateIdPassword updateIdPassword);

    EditText getPasswordEt();

    EditText getConfirmPasswordEt();

    EditText getOldPasswordEt();
}
