package com.vellara.app.user.login.login.data.event;

/**
 * The phone number typed on the inspect page's phone step was submitted.
 */
public class PhoneSubmitEvent {
    public final String phone;

    public PhoneSubmitEvent(String phone) {
        this.phone = phone;
    }
}
