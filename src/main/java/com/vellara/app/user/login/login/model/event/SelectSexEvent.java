package com.vellara.app.user.login.login.model.event;

/**
 * The inspect page shows its sex step for the phone whose code (and password) were given.
 */
public class SelectSexEvent {
    public final String phone;
    public final String smsCode;
    public final String password;

    public SelectSexEvent(String phone, String smsCode, String password) {
        this.phone = phone;
        this.smsCode = smsCode;
        this.password = password;
    }
}
