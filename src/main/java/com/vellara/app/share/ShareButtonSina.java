/*
 * Weibo share button: reports SharePlatform.SINA with share type 6 and sub-type 5, plus the weibo
 * icon and Sina title that ShareButton shows. Every getter returns a constant, so the constructor
 * of ShareButton, which reads the icon and title, sees the same values as each later click does.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.qualara.social.api.share.SharePlatform;
import com.vellara.skin.R;

public class ShareButtonSina extends ShareButton {

    public ShareButtonSina(Context context) {
        super(context);
    }

    public ShareButtonSina(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonSina(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SharePlatform getSharePlatform() {
        return SharePlatform.SINA;
    }

    @Override
    protected int getShareType() {
        return 6;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_weibo;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_sina);
    }

    @Override
    protected int getSharePlatformSubType() {
        return 5;
    }

}
