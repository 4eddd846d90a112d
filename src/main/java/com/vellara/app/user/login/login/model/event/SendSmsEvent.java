package com.vellara.app.user.login.login.model.event;

/**
 * A login code was sent to phone; isRegistered tells whether the phone has an account.
 */
public class SendSmsEvent {
    public final boolean isRegistered;
    public final String phone;

    public SendSmsEvent(boolean isRegistered, String phone) {
        this.isRegistered = isRegistered;
        this.phone = phone;
    }
}
