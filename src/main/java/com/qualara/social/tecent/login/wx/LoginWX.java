/*
 * WeChat login built on the WeChat open SDK. init creates an IWXAPI with the app id from meta-data
 * and registers that id. signIn sends a SendAuth request whose scope and state also come from
 * meta-data. The authorization response is not handled in this class, and onActivityResult does
 * nothing.
 */
package com.qualara.social.tecent.login.wx;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.BaseLoginService;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.util.SocialMetaData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginWX extends BaseLoginService {

    private IWXAPI wxApi;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        super.init(activity, callback);
        // Must follow super.init, because createWxApi reads activityRef; if the activity is gone,
        // wxApi stays null and signIn only logs.
        createWxApi();

    }

    private void createWxApi() {
        // 获取AppId
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "init: activity must not null");
            return;
        }

        String appId = SocialMetaData.getWxAppId(activity);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        //将应用的appId注册到微信
        wxApi.registerApp(appId);
    }

    @Override
    public void signIn() {
        // 判空
        if (wxApi == null) {
            Log.e(logTag, "signIn: mWxApi is null!");
            return;
        }

        // A missing WeChat app is reported through onError with -2, whereas a missing API or
        // activity is only logged.
        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(new LoginError(6, -2, "WeChat is not installed!"));
            }
            return;
        }


        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "init: activity must not null");
            return;
        }


        SendAuth.Req req = new SendAuth.Req();
        req.scope = SocialMetaData.getWxScope(activity); // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = SocialMetaData.getWxState(activity); // 用于保持请求和回调的状态，授权请求后原样带回给第三方
        // Only sends the request; the result is delivered through the WeChat SDK's callback path,
        // not here.
        wxApi.sendReq(req);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 微信不需要
    }

}
