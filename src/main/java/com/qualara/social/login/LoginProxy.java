/*
 * Implements LoginService by taking a platform-specific implementation from LoginFactory at
 * construction and forwarding each call to it with logging. init fails fast with an exception when
 * no implementation exists or the callback is null. signIn, onActivityResult and release only log
 * and return when there is no implementation.
 */
package com.qualara.social.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginCallback;

/**
 * 第三方登录代理, 按平台委托给具体的登录实现
 */
public class LoginProxy implements LoginService {

    /**
     * Fixed at construction and may be null if LoginFactory.create returned null for the platform.
     */
    private LoginService impl;

    public LoginProxy(int platform) {
        this.impl = LoginFactory.create(platform);
    }


    @Override
    public void init(Activity activity, LoginCallback callback) {
        if (this.impl == null) {
            throw new IllegalArgumentException("mLoginImpl cannot be null!");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null!");
        }

        Log.i("social_login_proxy", "social login proxy init, impl = " + this.impl.getClass().getSimpleName());

        // Only the delegate is initialised; the proxy keeps no reference to the activity or
        // callback itself.
        impl.init(activity, callback);
    }

    @Override
    public void signIn() {
        if (impl == null) {
            Log.e("social_login_proxy", "signIn: mLoginImpl is null!");
            return;
        }

        Log.i("social_login_proxy", "social login proxy sign in, impl = " + this.impl.getClass().getSimpleName());

        impl.signIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (impl == null) {
            Log.e("social_login_proxy", "onActivityResult: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", String.format("requestCode=%d, resultCode=%d", requestCode, resultCode));

        impl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void release() {
        if (impl == null) {
            Log.e("social_login_proxy", "release: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", "social login proxy release, impl = " + this.impl.getClass().getSimpleName());

        // impl is kept after release, so later calls are still forwarded to the released delegate.
        impl.release();
    }
}
