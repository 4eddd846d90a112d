package com.qualara.social.login;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.tecent.login.qq.LoginQQ;
import com.qualara.social.tecent.login.wx.LoginWX;

/** The sign-in of a platform, by the login type that its results carry (5 QQ, 6 WeChat). */
class LoginFactory {
    static final int QQ = 5;
    static final int WECHAT = 6;

    static LoginService create(int platform) {
        if (platform == QQ) {
            return new LoginQQ();
        } else if (platform == WECHAT) {
            return new LoginWX();
        }
        return null;
    }
}
