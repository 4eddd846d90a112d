/*
 * QQ friend share button: fixes the platform as SharePlatform.QQ with share type 4 and sub-type 3,
 * and supplies the QQ friend icon and title that ShareButton's constructor shows. The QQ Zone
 * button uses the same platform with type 5 and sub-type 4, so these two numbers are what tell the
 * buttons apart when ShareButton.onClick passes them to ShareHelper.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;

import com.qualara.social.api.share.SharePlatform;
import com.vellara.skin.R;

public class ShareButtonQQ extends ShareButton {

    public ShareButtonQQ(Context context) {
        super(context);
    }

    public ShareButtonQQ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareButtonQQ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SharePlatform getSharePlatform() {
        return SharePlatform.QQ;
    }

    @Override
    protected int getShareType() {
        return 4;
    }

    @Override
    protected int getSharePlatformIcon() {
        return R.drawable.share_qq_friend;
    }

    @Override
    protected String getShareTitle(Context context) {
        return context.getString(R.string.common_share_qq);
    }

    @Override
    protected int getSharePlatformSubType() {
        return 3;
    }

}
