/*
 * Answers the page's synchronous system-info query with a fixed empty JSON object and logs each
 * call.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.dalvenix.core.log.LogUtil;
import com.tencent.smtt.sdk.WebView;

public final class SystemInfoJsInterface extends BaseJsInterface {
    public SystemInfoJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public String getSystemInfoSync() {
        String str = "{}";
        LogUtil.info(getTag(), "getSystemInfoSync()");
        return str;
    }
}
