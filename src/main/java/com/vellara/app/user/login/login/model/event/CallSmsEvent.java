package com.vellara.app.user.login.login.model.event;

/**
 * A voice code was requested for phone: whether it has an account, or the error.
 */
public class CallSmsEvent {
    public final String phone;
    public final String errorMsg;
    public final boolean isRegistered;

    public CallSmsEvent(String phone, String errorMsg, boolean isRegistered) {
        this.phone = phone;
        this.errorMsg = errorMsg;
        this.isRegistered = isRegistered;
    }
}
