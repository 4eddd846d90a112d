/*
 * WeChat moments share button: SharePlatform.WECHAT with share type 1 and sub-type 1, plus the
 * moments icon and timeline title. Only the type and sub-type differ from the chat button's 0 and
 * 2; ShareButton reads all four constants, the icon and title once in its constructor and the rest
 * on each click.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.qualara.social.api.share.SharePlatform;
import com.vellara.skin.R;

public class ShareButtonWXTimeline extends ShareButton {

    public ShareButtonWXTimeline(Context context) {
        super(context);
    }

    public ShareButtonWXTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonWXTimeline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SharePlatform getSharePlatform() {
        return SharePlatform.WECHAT;
    }

    @Override
    protected int getShareType() {
        return 1;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_weixin_monents;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_wechat_timeline);
    }

    @Override
    protected int getSharePlatformSubType() {
        return 1;
    }

}
