package com.vellara.app.user.login.login.data.event;

/**
 * The code step's code was checked: log in or register the phone with it (and the password).
 */
public class LoginRequestEvent {
    public final String phone;
    public final String code;
    public final String password;

    public LoginRequestEvent(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }
}
