package com.vellara.app.user.login.login.model.event;

/**
 * The code step's button text, its phone and entry type, as the inspect page shows the step.
 */
public class SmsCodeViewEvent {
    public final String buttonText;
    public final String phone;
    public final int enterType;

    public SmsCodeViewEvent(String buttonText, String phone, int enterType) {
        this.buttonText = buttonText;
        this.phone = phone;
        this.enterType = enterType;
    }
}
