/*
 * Exposes vibrate(duration) to page script; its body is empty, so a call does nothing.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

public final class VibrateJsInterface extends BaseJsInterface {
    public VibrateJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public void vibrate(int duration) {
    }
}
