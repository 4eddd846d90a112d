package com.vellara.app.user.login.login.model.event;

/**
 * The inspect page goes to its bind step for phone, whose code it requests.
 */
public class ShowBindPhoneEvent {
    public final String phone;

    public ShowBindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
