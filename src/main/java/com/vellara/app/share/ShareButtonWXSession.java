/*
 * WeChat chat share button: SharePlatform.WECHAT with share type 0 and sub-type 2, plus the WeChat
 * friend icon and session title. The moments button uses the same platform, so these two numbers,
 * passed to ShareHelper on each click, are what distinguish a chat share from a timeline share.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.qualara.social.api.share.SharePlatform;
import com.vellara.skin.R;

public class ShareButtonWXSession extends ShareButton {

    public ShareButtonWXSession(Context context) {
        super(context);
    }

    public ShareButtonWXSession(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonWXSession(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SharePlatform getSharePlatform() {
        return SharePlatform.WECHAT;
    }

    @Override
    protected int getShareType() {
        return 0;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_weixin_friend;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_wechat_session);
    }

    @Override
    protected int getSharePlatformSubType() {
        return 2;
    }

}
