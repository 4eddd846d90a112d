/*
 * Process-wide holder for the current login service and login callback, reached through
 * getInstance. The service and the callback are set independently of each other. onActivityResult
 * forwards to the service only when one is set, and release tears down the service and clears both
 * references.
 */
package com.qualara.social.login;

import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginCallback;

/**
 * 第三方登录管理
 */
public class LoginManager2 {

    private LoginService loginService;

    private LoginCallback loginCallback;

    /**
     * The class loader creates the single instance the first time getInstance reads this holder.
     */
    private static class LoginManagerHolder {
        private static final LoginManager2 instance = new LoginManager2();
    }

    public static LoginManager2 getInstance() {
        return LoginManagerHolder.instance;
    }

    /**
     * 设置登入结果回调
     *
     * @param callback 登入回调
     */
    public void setLoginCallback(LoginCallback callback) {
        Log.i("social_login", "social login setLoginCallback is called.");
        loginCallback = callback;
    }

    /**
     * 获取回调接口
     *
     * @return 登录回调
     */
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * 设置登录服务
     *
     * @param loginService 登录服务
     */
    public void setLoginService(LoginService loginService) {
        this.loginService = loginService;
    }

    /**
     * 资源释放
     */
    public void release() {
        Log.i("social_login", "social login release is called.");
        if (loginService != null) {
            loginService.release();
            // Clearing the field makes a second release, or a later onActivityResult, skip the
            // service.
            loginService = null;
        }

        // 使外部无法拿到LoginCallback
        loginCallback = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("social_login", String.format("social login onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode));
        if (loginService != null) {
            loginService.onActivityResult(requestCode, resultCode, data);
        }
    }
}
