/*
 * QQ login built on the Tencent SDK. init stores the activity and callback through the base class,
 * then creates the Tencent client and a listener that turns SDK results into LoginCallback calls.
 * signIn starts the login from the activity if it is still alive. The host must forward
 * onActivityResult so the SDK can deliver the outcome to that listener. On success, the access
 * token and open id are also stored on the Tencent client before the callback is told.
 */
package com.qualara.social.tecent.login.qq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qualara.social.api.login.BaseLoginService;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.api.util.SocialMetaData;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginQQ extends BaseLoginService {

    private Tencent tencent;

    /**
     * Built only when absent, so repeated init calls reuse the same listener.
     */
    private IUiListener uiListener;

    @Override
    public void init(Activity activity, LoginCallback callback) {
        super.init(activity, callback);

        // Must run after super.init, because it reads activityRef; if the activity is already
        // gone, tencent is left unset.
        createTencent();
        createUiListener();
    }

    private void createUiListener() {
        if (uiListener == null) {
            uiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // A null result is reported as an error carrying -1 and a fixed message
                    // instead of being cast.
                    if (o == null) {
                        if (callback != null) {
                            callback.onError(new LoginError(5, -1, "qq platform return null!"));
                        }
                        return;
                    }
                    // A non-null result is cast to JSONObject. All three keys must be present;
                    // otherwise getString throws and the exception is logged and reported as an
                    // error.
                    JSONObject obj = (JSONObject) o;
                    try {
                        String token = obj.getString("access_token");
                        String expires = obj.getString("expires_in");
                        String openId = obj.getString("openid");
                        tencent.setAccessToken(token, expires);
                        tencent.setOpenId(openId);
                        callback.onSuccess(LoginResult.create(5, openId, token, "", ""));
                    } catch (Exception e) {
                        Log.e(logTag, e.toString());
                        if (callback != null) {
                            callback.onError(new LoginError(5, -1, e.toString()));
                        }
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    if (callback != null) {
                        // The SDK's error code and message are passed through unchanged.
                        callback.onError(new LoginError(5, uiError.errorCode, uiError.errorMessage));
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        // Cancellation carries no data, so it is forwarded directly.
                        callback.onCancel();
                    }
                }
            };
        }
    }

    private void createTencent() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "sign in: activity must not null");
            return;
        }
        // The provider authority is built as the application package name plus ".fileprovider",
        // for example com.example.app.fileprovider for package com.example.app.
        tencent = Tencent.createInstance(SocialMetaData.getQqAppId(activity), activity, activity.getApplication().getPackageName() + ".fileprovider");
    }

    @Override
    public void signIn() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(logTag, "sign in: activity must not null");
            return;
        }
        // "all" is passed as the requested scope; the outcome arrives later through
        // onActivityResult, not as a return value.
        tencent.login(activity, "all", uiListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ登录请求码
        if (requestCode == 11101) {
            // Other request codes are ignored, so the host can forward every activity result here.
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

}
