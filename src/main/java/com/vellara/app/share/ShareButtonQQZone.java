/*
 * QQ Zone share button: uses the same SharePlatform.QQ as the QQ friend button but with share type
 * 5 and sub-type 4, which ShareButton.onClick hands to ShareHelper with the platform. The icon and
 * title come from the skin resources and are read in ShareButton's constructor, so they must not
 * depend on fields of this class.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.qualara.social.api.share.SharePlatform;
import com.vellara.skin.R;

public class ShareButtonQQZone extends ShareButton {

    public ShareButtonQQZone(Context context) {
        super(context);
    }

    public ShareButtonQQZone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonQQZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SharePlatform getSharePlatform() {
        return SharePlatform.QQ;
    }

    @Override
    protected int getShareType() {
        return 5;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_qq_zone;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_qq_zone);
    }

    @Override
    protected int getSharePlatformSubType() {
        return 4;
    }

}
