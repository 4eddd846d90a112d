package com.vellara.app.user.login.login.model.event;

/**
 * The answer to the inspect page's code request; isNeedSms: the code goes on to the password step.
 */
public class SmsCodeResultEvent {
    public final boolean isSuccess;
    public final boolean isNeedSms;
    public final String msg;

    public SmsCodeResultEvent(boolean isSuccess, boolean isNeedSms, String msg) {
        this.isSuccess = isSuccess;
        this.isNeedSms = isNeedSms;
        this.msg = msg;
    }
}
