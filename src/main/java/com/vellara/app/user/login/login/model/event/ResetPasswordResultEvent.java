package com.vellara.app.user.login.login.model.event;

/**
 * The answer to resetting the password, with the server's message on failure.
 */
public class ResetPasswordResultEvent {
    public final boolean isSuccess;
    public final String msg;

    public ResetPasswordResultEvent(boolean isSuccess, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
    }
}
