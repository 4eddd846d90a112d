package com.qualara.social.api.login.callback;

/** Why a sign-in failed: the platform's login type, its error code and message. */
public class LoginError {
    private final int loginType;
    private final int code;
    private final String message;

    public LoginError(int loginType, int code, String message) {
        this.loginType = loginType;
        this.code = code;
        this.message = message;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
