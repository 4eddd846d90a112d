package com.vellara.app.user.ui.setting.impayment;

/** Closes the dialog that holds the IM payment content. */
public interface ImPaymentSettingCallback {
    void dismissDialog();
}
