package com.vellara.app.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.api.share.content.ImageShareContent;
import com.qualara.social.api.share.content.LinkShareContent;
import com.qualara.social.manager.ShareRequest;
import com.share.ShareParam;
import com.dalvenix.core.ui.ToastUtils;

/**
 * Sends a share button's request to its platform (share), and shares a web page's ShareParam: the
 * sheet is ShareController's, a share straight to a platform goes out with this as its provider.
 */
public class ShareHelper implements ShareButton.ShareActionProvider {

    private final Activity activity;
    private ShareParam shareParam;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void setShareParam(ShareParam shareParam) {
        this.shareParam = shareParam;
    }

    /**
     * A button's tap: the provider builds the request, the platform gets it, and the provider
     * hears the outcome; a failure is shown as a toast, a success also asks it to dismiss.
     */
    public static void share(ShareButton.ShareActionProvider provider, Context context, SharePlatform platform, int subType, int shareType) {
        if (provider == null) {
            return;
        }
        ShareRequest request = provider.createShareTask(platform, shareType);
        if (request == null) {
            return;
        }
        request.share(platform, subType, (code, message) -> {
            if (code == ShareRequest.RESULT_FAILED && !TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
            provider.onShareFinished(code);
            if (code == ShareRequest.RESULT_SUCCESS) {
                provider.onDismissRequest();
            }
        });
    }

    /** A page's share: the controller's sheet of share buttons over the page's title, text, image and link. */
    public void share(String title, String content, String imageUrl, String siteUrl, String shareType) {
        new ShareController(activity).showParamShareSheet(pageParam(title, content, imageUrl, siteUrl, shareType));
    }

    /** A page's share straight to a platform: 0 QQ, 1 QQ zone, 2 WeChat, 4 WeChat moments. */
    public void share(String title, String content, String imageUrl, String siteUrl, int platform, String shareType) {
        setShareParam(pageParam(title, content, imageUrl, siteUrl, shareType));
        SharePlatform target = platform == 2 || platform == 4 ? SharePlatform.WECHAT : SharePlatform.QQ;
        int subType = platform == 1 ? 4 : platform == 4 ? 1 : 0;
        share(this, activity, target, subType, shareParam.getShareType());
    }

    private static ShareParam pageParam(String title, String content, String imageUrl, String siteUrl, String shareType) {
        ShareParam param = new ShareParam();
        param.setTitle(title);
        param.setText(content);
        param.setImageUrl(imageUrl);
        param.setSiteUrl(siteUrl);
        param.setShareType(TextUtils.isDigitsOnly(shareType) && !shareType.isEmpty() ? Integer.parseInt(shareType) : 0);
        return param;
    }

    /** Type 2 shares the image, whose URL is then also the link; otherwise the site URL is the link. */
    @Override
    public ShareRequest createShareTask(SharePlatform sharePlatform, int shareType) {
        if (shareParam == null) {
            return null;
        }
        ShareRequest request = new ShareRequest(activity);
        request.setTitle(shareParam.getTitle());
        request.setContent(shareParam.getText());
        request.setImage(new ImageShareContent(shareParam.getImageUrl()));
        request.setLink(new LinkShareContent(shareParam.getShareType() == 2 ? shareParam.getImageUrl() : shareParam.getSiteUrl()));
        request.setShareType(shareParam.getShareType());
        return request;
    }

    @Override
    public void onDismissRequest() {
    }

    @Override
    public void onShareFinished(int shareResult) {
    }
}
