/*
 * Shared base for login services. init rejects a null activity or callback, then stores the
 * activity weakly and the callback directly. release clears the callback, and subclasses check for
 * null before reporting.
 */
package com.qualara.social.api.login;

import android.app.Activity;
import android.util.Log;

import com.qualara.social.api.login.callback.LoginCallback;

import java.lang.ref.WeakReference;

public abstract class BaseLoginService implements LoginService{

    // 保存传递进来的activity, 提供弱引用以防Activity泄漏
    protected WeakReference<Activity> activityRef;

    // 登录结果回调
    protected LoginCallback callback;

    /**
     * Static, so all instances share it and each init overwrites it with its own class name; it
     * stays null until some init has run.
     */
    protected static String logTag;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        if (activity == null) {
            throw new IllegalArgumentException("activity cannot be null!");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null!");
        }

        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        logTag = "social_login_" + this.getClass().getSimpleName();
    }

    @Override
    public void release() {
        Log.i(logTag, "Login is released!");
        callback = null;
    }

}
