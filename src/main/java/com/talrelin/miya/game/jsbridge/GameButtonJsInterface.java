/*
 * Exposes updateButtonState to page script; the call is only logged and the state argument is not
 * read.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.dalvenix.core.log.LogUtil;
import com.tencent.smtt.sdk.WebView;

public final class GameButtonJsInterface extends BaseJsInterface {
    public GameButtonJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public void updateButtonState(int state) {
        LogUtil.info(getTag(), "updateButtonState()");
    }
}
