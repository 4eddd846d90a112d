package com.vellara.app.user.login.phone;

import com.garradex.miya.service.user.event.EventProfile;

/**
 * The SMS confirm page, as its presenter drives it from the SMS service's events.
 */
public interface SMSConfirmView {
    void enableResend();

    void navigateAfterCheck();

    void onCloseRequested();

    void onCountdownReset();

    void onCountdownTick(long tick);

    void onSmsCodeQueried(EventProfile.QuerySMSCodeEvent event);
}
