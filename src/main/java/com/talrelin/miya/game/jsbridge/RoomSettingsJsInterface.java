/*
 * Handles room-setting calls from the page script. getRoomInfo returns a fixed empty JSON object,
 * and the three setters check their arguments and log without changing any state.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.dalvenix.core.log.LogUtil;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSettingsJsInterface extends BaseJsInterface {
    public RoomSettingsJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public String getRoomInfo() {
        // The same literal is returned on every call, whatever the room.
        return "{}";
    }

    @JavascriptInterface
    public void setTalkEnable(boolean canTalk) {
        LogUtil.info(getTag(), "setTalkEnable(),canTalk:" + canTalk);
    }

    @JavascriptInterface
    public void setVoiceMode(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "setVoiceMode(),info:" + info);
    }

    @JavascriptInterface
    public void savePathToAlbum(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        LogUtil.info(getTag(), "savePathToAlbum(),path:" + path);
    }
}
