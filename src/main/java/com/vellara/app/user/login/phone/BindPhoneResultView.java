package com.vellara.app.user.login.phone;

/**
 * The bound phone's page: after a code went to the bound phone, it moves on to confirm it.
 */
public interface BindPhoneResultView {
    void navigateToSmsConfirm();
}
