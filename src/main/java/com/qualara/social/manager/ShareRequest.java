/*
 * Collects a share's parts through setters, then share builds a QQ/Qzone bundle for the Tencent
 * SDK or a web page message for the WeChat SDK. Each outcome is reported once through the callback
 * as a RESULT_ code.
 */
package com.qualara.social.manager;

import android.app.Activity;
import android.os.Bundle;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.api.share.content.ImageShareContent;
import com.qualara.social.api.share.content.LinkShareContent;
import com.qualara.social.api.util.SocialMetaData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * One share: title, text, image and link, sent to a platform's app. Share type 2 shares the
 * image, any other type the link. The outcome comes back through the callback.
 */
public class ShareRequest {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_CANCEL = 2;

    /** code is one of the RESULT_ values; message tells a failure. */
    public interface Callback {
        void onResult(int code, String message);
    }

    private final Activity activity;
    private String title;
    private String content;
    private ImageShareContent image;
    private LinkShareContent link;
    /**
     * 2 means an image share; any other value, including the default 0, means a link share.
     */
    private int shareType;

    public ShareRequest(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(ImageShareContent image) {
        this.image = image;
    }

    public void setLink(LinkShareContent link) {
        this.link = link;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /** subType picks the target inside the platform: 1 WeChat moments, 2 a WeChat chat, 3 a QQ chat, 4 Qzone. */
    public void share(SharePlatform platform, int subType, Callback callback) {
        String imageUrl = image != null ? image.getImage() : null;
        // A missing link falls back to the image, so an image-only request still has a target URL;
        // for example, no link and image "a.png" give targetUrl "a.png".
        String linkUrl = link != null ? link.getUrl() : imageUrl;
        if (platform == SharePlatform.QQ) {
            Bundle b = new Bundle();
            // QQ request type 5 is the image share and 1 the default text-and-link share. The
            // image key changes with it: image shares read a local path, link shares a URL.
            b.putInt("req_type", shareType == 2 ? 5 : 1);
            b.putString(shareType == 2 ? "imageLocalUrl" : "imageUrl", imageUrl);
            b.putString("title", title);
            b.putString("summary", content);
            b.putString("targetUrl", linkUrl);
            Tencent tencent = Tencent.createInstance(SocialMetaData.getQqAppId(activity), activity);
            // Each SDK outcome maps to one RESULT_ code, and a UiError's message becomes the
            // failure message.
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    callback.onResult(RESULT_SUCCESS, null);
                }

                @Override
                public void onError(UiError error) {
                    callback.onResult(RESULT_FAILED, error.errorMessage);
                }

                @Override
                public void onCancel() {
                    callback.onResult(RESULT_CANCEL, null);
                }
            };
            // subType 4 goes to Qzone; any other value, 3 included, shares to a QQ chat.
            if (subType == 4) {
                tencent.shareToQzone(activity, b, listener);
            } else {
                tencent.shareToQQ(activity, b, listener);
            }
        } else if (platform == SharePlatform.WECHAT) {
            String appId = SocialMetaData.getWxAppId(activity);
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
            api.registerApp(appId);
            // WeChat always gets a web page object for linkUrl, whatever the share type.
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(linkUrl));
            message.title = title;
            message.description = content;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share" + System.currentTimeMillis();
            req.message = message;
            // subType 1 posts to moments; any other value sends to a chat.
            req.scene = subType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // Success here only means the installed WeChat app accepted the request; no later
            // answer from WeChat is awaited.
            if (api.isWXAppInstalled() && api.sendReq(req)) {
                callback.onResult(RESULT_SUCCESS, null);
            } else {
                callback.onResult(RESULT_FAILED, "未安装微信");
            }
        } else {
            // SINA, or a null platform, fails at once without contacting any app.
            callback.onResult(RESULT_FAILED, "未安装微博");
        }
    }
}
