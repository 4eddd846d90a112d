package com.vellara.app.user.login.login.model.event;

/**
 * The answer to sending or checking a code for the given option type.
 */
public class SendCodeResultEvent {
    public final boolean isSuccess;
    public final int optionType;

    public SendCodeResultEvent(boolean isSuccess, int optionType) {
        this.isSuccess = isSuccess;
        this.optionType = optionType;
    }
}
