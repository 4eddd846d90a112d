package com.vellara.app.user.login.login.model.event;

/**
 * The answer to binding a phone to the account, with the server's message on failure.
 */
public class BindPhoneResultEvent {
    private final boolean isSuccess;
    public final String msg;

    public BindPhoneResultEvent(boolean isSuccess, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
