package com.vellara.app.user.login.login.data.event;

/**
 * A third-party login asked for on the login page: 2 QQ, 3 WeChat.
 */
public class LoginEvent {
    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
