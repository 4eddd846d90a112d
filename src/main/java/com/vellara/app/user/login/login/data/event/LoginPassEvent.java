package com.vellara.app.user.login.login.data.event;

/**
 * The login's phone step is passed: the phone and the token of its checked code (empty when skipped).
 */
public class LoginPassEvent {
    public final String phone;
    public final String token;

    public LoginPassEvent(String phone, String token) {
        this.phone = phone;
        this.token = token;
    }
}
