package com.qualara.social.api.login;

import android.app.Activity;
import android.content.Intent;

import com.qualara.social.api.login.callback.LoginCallback;

/**
 * <p>
 * 第三方登录接口
 */
public interface LoginService {

    /**
     * 初始化
     *
     * @param activity 上下文
     * @param callback 回调
     */
    void init(Activity activity, LoginCallback callback);

    /**
     * 登录
     */
    void signIn();

    /**
     * 在Activity.onActivityResult方法中调用
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 释放资源
     */
    void release();

}
