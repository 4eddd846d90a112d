package com.vellara.app.user.login.login.model.event;

/**
 * The answer to checking a code on the inspect page: the token of the code, or the error.
 */
public class VerifyResultEvent {
    public final boolean isSuccess;
    public final String verifyCode;
    public final String phone;
    public final String msg;

    public VerifyResultEvent(boolean isSuccess, String verifyCode, String phone, String msg) {
        this.isSuccess = isSuccess;
        this.verifyCode = verifyCode;
        this.phone = phone;
        this.msg = msg;
    }
}
