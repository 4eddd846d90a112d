package com.vellara.app.user.login.login.model.event;

/**
 * The inspect page goes to its code step for phone (bindState 1: the code binds the phone).
 */
public class ShowSmsCodeEvent {
    public final int enterType;
    public final String phone;
    public final int bindState;

    public ShowSmsCodeEvent(int enterType, String phone, int bindState) {
        this.enterType = enterType;
        this.phone = phone;
        this.bindState = bindState;
    }
}
