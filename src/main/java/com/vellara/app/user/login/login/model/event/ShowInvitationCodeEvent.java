package com.vellara.app.user.login.login.model.event;

/**
 * The inspect page goes to its invitation step for phone and the token of its checked code.
 */
public class ShowInvitationCodeEvent {
    public final String phone;
    public final String smsCode;

    public ShowInvitationCodeEvent(String phone, String smsCode) {
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
