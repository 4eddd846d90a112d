/*
 * Carries the result of one sign-in. create fills a UserInfo from the platform's open id, token,
 * name and photo, and pairs it with the login type. It is the only way to build one, since the
 * constructor is private.
 */
package com.qualara.social.api.login.callback;

/** A finished sign-in: the platform's login type and the user it signed in. */
public class LoginResult {
    private final int loginType;
    private final UserInfo userInfo;

    private LoginResult(int loginType, UserInfo userInfo) {
        this.loginType = loginType;
        this.userInfo = userInfo;
    }

    public static LoginResult create(int loginType, String openId, String token, String name, String photo) {
        UserInfo info = new UserInfo();
        info.openId = openId;
        info.token = token;
        info.name = name;
        info.photo = photo;
        return new LoginResult(loginType, info);
    }

    public int getLoginType() {
        return loginType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * These are public mutable fields, and create stores its arguments as given.
     */
    public static class UserInfo {
        public String openId;
        public String token;
        public String name;
        public String photo;
    }
}
