package com.vellara.app.user.login.login.model.event;

/**
 * The answer to a phone's code: the token to log in with, or the error.
 */
public class LoginResultEvent {
    private final boolean isSuccess;
    public final String phone;
    public final String code;
    public final String token;
    public final String errorMsg;

    public LoginResultEvent(boolean isSuccess, String phone, String code, String token, String errorMsg) {
        this.isSuccess = isSuccess;
        this.phone = phone;
        this.code = code;
        this.token = token;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
