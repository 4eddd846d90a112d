/*
 * WeChat Pay result entry activity that reuses the library base class, adding only a creation log
 * line and supplying the app id from a string resource.
 */
package com.garradex.miya.wxapi;

import android.os.Bundle;

import com.qualara.pay.wechat.activity.WXPayEventEntryActivity;
import com.dalvenix.core.log.Logger;

public final class WXPayEntryActivity extends WXPayEventEntryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("WXPayEntryActivity", "onCreate");
    }

    /**
     * The id is read from a resource on each call and not cached.
     */
    protected String getWxAppId() {
        String wxAppId = this.getString(com.vellara.skin.R.string.social_login_wx_app_id);
        return wxAppId;
    }
}
