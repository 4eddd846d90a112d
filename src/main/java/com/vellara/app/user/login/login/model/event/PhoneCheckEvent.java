package com.vellara.app.user.login.login.model.event;

/**
 * The answer to checking a phone number: whether it has an account, or the error.
 */
public class PhoneCheckEvent {
    private final boolean isSuccess;
    private final String errorMsg;
    private final boolean isRegistered;

    public PhoneCheckEvent(boolean isSuccess, String errorMsg, boolean isRegistered) {
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
        this.isRegistered = isRegistered;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isRegistered() {
        return isRegistered;
    }
}
