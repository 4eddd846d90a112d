package com.vellara.app.user.login.login.model.event;

/**
 * The phone of the shown step and the token of its checked code (empty before the check).
 */
public class VerifyInfoEvent {
    public final String phone;
    public final String verifyCode;

    public VerifyInfoEvent(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
