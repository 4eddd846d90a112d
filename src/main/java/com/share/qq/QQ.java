/*
 * Connects the Platform base to the Tencent SDK for QQ login and for sharing to QQ chats or Qzone.
 * doAuthorize starts a login, and its listener copies the token, open id and expiry into the SDK
 * session and into getDb() before reporting to the base listener. doShare uses the share type and
 * the target type to pick one of four bundle builders, which call shareToQQ or shareToQzone.
 * Results only arrive if the hosting activity forwards them to onActivityResult. The activity is
 * held weakly, and destroy drops it, so later authorize or share calls report error 1.
 */
package com.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vellara.skin.R;
import com.share.Platform;
import com.share.ShareBean;
import com.share.ShareParam;
import com.dalvenix.core.log.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    /**
     * Compared against param.getType(): only Qzone selects the Qzone builders, and every other
     * value, QQ_FRIEND included, goes to the QQ builders.
     */
    public static final int QQ_FRIEND = 0;
    public static final int Qzone = 1;


    /**
     * The timestamp is taken once, when this object is built. Every remote image URL shared
     * through this instance gets the same "?t=<millis>" ending.
     */
    private String suffix = "?t=" + System.currentTimeMillis();
    /**
     * In this class only getAppId is read from the bean, once, in the constructor.
     */
    private ShareBean.QQBean bean;


    /**
     * Weak, so this object does not keep the screen alive. It is set to null by destroy, and get()
     * can also return null once the activity is collected.
     */
    private WeakReference<Activity> mActivity;

    private Tencent mTencent;
    /**
     * Built on the first doAuthorize and then reused. It also receives every activity result whose
     * request code is not 10103.
     */
    private IUiListener mIUiListener;

    /**
     * The context must be an Activity because it is cast to one; any other Context throws
     * ClassCastException here. Each QQ object creates its own Tencent instance from the bean's app
     * id.
     */
    public QQ(Context context, ShareBean.QQBean bean) {
        super(context);
        this.bean = bean;
        mTencent = Tencent.createInstance(bean.getAppId(), context);
        mActivity = new WeakReference<>((Activity) context);
    }

    @Override
    public void setActivity(Activity activity) {
        // Replaces the weak reference, which also restores a usable activity after destroy has
        // cleared it.
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    protected void doAuthorize(String[] permissions) {
        // A null reference means destroy has run, so the login is refused with code 1 instead of
        // calling the SDK.
        if (mActivity == null) {
            if (listener != null) {
                listener.onError(this, 1, null);
            }
            return;
        }
        if (mIUiListener == null)
            mIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // A null login result counts as a failure and is reported the same way as an
                    // SDK error.
                    if (o == null) {
                        if (listener != null)
                            listener.onError(QQ.this, 1, null);
                        return;
                    }
                    // Any missing key or bad number is caught below and reported to the listener
                    // as an error.
                    JSONObject json = (JSONObject) o;
                    HashMap<String, Object> resultMap = new HashMap<>();
                    try {
                        // getString throws when a key is absent. The catch below then reports code
                        // 1, and no completion is sent.
                        String token = json.getString("access_token");
                        String expiration = json.getString("expires_in");
                        String openId = json.getString("openid");
                        // The SDK session gets the token and open id first, so SDK calls made
                        // after this point are authenticated.
                        mTencent.setAccessToken(token, expiration);
                        mTencent.setOpenId(openId);
                        resultMap.put("token", token);
                        resultMap.put("openid", openId);
                        resultMap.put("expires", expiration);

                        // The same access token is saved both as the token and under
                        // "refresh_token".
                        getDb().putToken(token);
                        getDb().put("refresh_token", token);
                        getDb().put("openid", openId);
                        getDb().putUserId(openId);
                        // For example, an expires_in of "7200" is stored as 7200. A non-numeric
                        // value throws NumberFormatException and ends in code 1, even though the
                        // token and open id are already saved by then.
                        getDb().putExpiresIn(Integer.parseInt(expiration));
                    } catch (Exception e) {
                        if (listener != null)
                            listener.onError(QQ.this, 1, null);
                        return;
                    }
                    if (listener != null) {
                        // Success uses code 100, and the map holds the keys token, openid and
                        // expires.
                        listener.onComplete(QQ.this, 100, resultMap);
                    }
                    // The SDK session is logged out once the values are copied out. get() may
                    // return null here if the activity is gone.
                    if (mActivity != null)
                        mTencent.logout(mActivity.get());
                }

                @Override
                public void onError(UiError uiError) {
                    if (listener != null)
                        listener.onError(QQ.this, 1, null);
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel(QQ.this, 1);
                    }
                }
            };
        if (mActivity != null) {
            // Asks for scope "all". The answer comes back through mIUiListener, by way of
            // onActivityResult.
            mTencent.login(mActivity.get(), "all", mIUiListener);
        }
    }

    @Override
    protected boolean checkAuthorize(int type, Object data) {
        // Type 9, the code that shareListener reports with, always passes. Any other type with
        // invalid auth starts innerAuthorize and returns false; for example, type 5 with expired
        // auth triggers a login and is refused for now.
        if (type != 9 && !isAuthValid()) {
            innerAuthorize(type, data);
            return false;
        }
        return true;
    }

    /**
     * Follow, user info, timeline and friend-list requests do nothing here and send nothing to the
     * listener.
     */
    @Override
    protected void follow(String fUids) {

    }

    @Override
    protected void userInfo(String uId) {

    }

    @Override
    protected void timeline(int pageIndex, int pageSize, String uId) {

    }

    @Override
    protected void getFriendList(int cursor, int pageSize, String uId) {

    }

    @Override
    protected void doShare(ShareParam param) {
        if (mActivity == null) {
            if (listener != null) {
                listener.onError(this, 1, null);
            }
            return;
        }
        // Share type 2 sends an image, and every other share type sends a web link.
        if (param.getShareType() == 2) {
            shareImage(param);
        } else {
            shareWeb(param);
        }
    }

    /**
     * Custom protocol calls are ignored on this platform.
     */
    @Override
    protected void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params, HashMap<String, String> header) {

    }

    private void shareWeb(ShareParam param) {
        if (param.getType() == Qzone) {
            shareWebToQzone(param);
        } else {
            shareWebToQQ(param);
        }
    }

    private void shareImage(ShareParam param) {
        if (param.getType() == Qzone) {
            shareImageToQzone(param);
        } else {
            shareImageToQQ(param);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10103 goes to shareListener. Every other code goes to the login listener,
        // which is only set once doAuthorize has run.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    private void shareWebToQzone(ShareParam param) {
        Bundle b = new Bundle();
        // req_type 1 shares a web link. The image URL gets the instance's timestamp suffix before
        // it is added to the list.
        b.putInt("req_type", 1);
        b.putString("title", param.getTitle());
        b.putString("summary", param.getText());
        b.putString("targetUrl", param.getSiteUrl());
        b.putString("appName", com.dalsarel.DisplayUtil.getString(R.string.skin_share_app_name));
        ArrayList<String> list = new ArrayList<>();
        list.add(param.getImageUrl() + suffix); //图片参数可以是本地路径
        // With an empty image URL, an empty list is filed under imageLocalUrl.
        if ("".equals(param.getImageUrl())) {
            b.putStringArrayList("imageLocalUrl", new ArrayList<String>());
        } else {
            b.putStringArrayList("imageUrl", list);
        }
        // mActivity.get() may be null if the activity has been collected. mActivity itself is
        // non-null because doShare checked it.
        mTencent.shareToQzone(mActivity.get(), b, shareListener);

    }

    private void shareImageToQzone(ShareParam param) {
        Bundle b = new Bundle();
        // req_type 5 sends the image as a one-item imageLocalUrl list, with no suffix appended,
        // unlike the Qzone web share.
        b.putInt("req_type", 5);
        b.putString("title", param.getTitle());
        b.putString("summary", param.getText());
        b.putString("targetUrl", param.getSiteUrl());
        b.putString("appName", com.dalsarel.DisplayUtil.getString(R.string.skin_share_app_name));
        ArrayList<String> list = new ArrayList<>();
        list.add(param.getImageUrl()); //图片参数可以是本地路径
        b.putStringArrayList("imageLocalUrl", list);
        mTencent.shareToQzone(mActivity.get(), b, shareListener);
    }

    private void shareImageToQQ(ShareParam param) {
        // 本地图片路径 url
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        // Unlike the Qzone image share, QQ takes imageLocalUrl as a plain string rather than a
        // list.
        bundle.putString("imageLocalUrl", param.getImageUrl());
        bundle.putString("title", param.getTitle());
        bundle.putString("summary", param.getText());
        bundle.putString("targetUrl", param.getSiteUrl());
        // Both QQ builders send cflag 2.
        bundle.putInt("cflag", 2);
        bundle.putString("appName", com.dalsarel.DisplayUtil.getString(R.string.skin_share_app_name));
        mTencent.shareToQQ(mActivity.get(), bundle, shareListener);
    }

    private void shareWebToQQ(ShareParam param) {
        final Bundle bundle = new Bundle();
        // 这条分享消息被好友点击后的跳转样式
        bundle.putInt("req_type", 1);
        //图片url
        bundle.putString("imageUrl", param.getImageUrl() + suffix);
        // In the QQ web share, the suffix is added straight onto the single imageUrl string.
        bundle.putString("title", param.getTitle());
        bundle.putString("summary", param.getText());
        bundle.putString("targetUrl", param.getSiteUrl());
        bundle.putInt("cflag", 2);
        bundle.putString("appName", com.dalsarel.DisplayUtil.getString(R.string.skin_share_app_name));
        mTencent.shareToQQ(mActivity.get(), bundle, shareListener);
    }

    /**
     * Every share outcome is passed on with code 9 and null data; code 9 is also the type that
     * checkAuthorize lets through.
     */
    IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            LogUtil.debug("qq分享 onComplete= " + o.toString());
            if (listener != null) {
                listener.onComplete(QQ.this, 9, null);
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.debug("qq分享 onError= " + uiError.errorDetail + " msg=" + uiError.errorMessage);
            if (listener != null) {
                listener.onError(QQ.this, 9, null);
            }
        }

        @Override
        public void onCancel() {
            LogUtil.debug("qq分享 onCancel");
            if (listener != null) {
                listener.onCancel(QQ.this, 9);
            }
        }
    };

    @Override
    public void destroy() {
        // After the base cleanup, the weak reference is cleared and nulled, so doShare and
        // doAuthorize report error 1 until setActivity is called.
        super.destroy();
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
    }
}
