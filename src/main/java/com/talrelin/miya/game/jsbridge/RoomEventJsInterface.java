/*
 * Handles room calls from the page script. showToast passes its message to a ShowToastAction,
 * which runOnUiThread runs on the top activity's UI thread. showUserInfoCard reads an openId from
 * its JSON argument and posts RoomEntryModels.EnterOptions with it on EventBus. The other calls
 * check their arguments and log.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomEventJsInterface extends BaseJsInterface {

    /**
     * Holds the message until invoke runs on the UI thread; with no top activity it never runs and
     * no toast appears.
     */
    static final class ShowToastAction extends Lambda<Unit> implements Function0<Unit> {
        private final String msg;

        ShowToastAction(String msg) {
            super(0);
            this.msg = msg;
        }

        @Override
        public Unit invoke() {
            show();
            return Unit.INSTANCE;
        }

        public final void show() {
            ToastUtil.show(this.msg);
        }
    }

    public RoomEventJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public void showToast(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogUtil.info(getTag(), "showToast(),msg:" + msg);
        runOnUiThread(new ShowToastAction(msg));
    }

    @JavascriptInterface
    public void showUserInfoCard(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "showUserInfoCard(),info:" + info);
        // Malformed JSON yields an empty map, so there is no openId and nothing is posted.
        HashMap<String, Object> parseParams = parseParams(info);
        if (parseParams.containsKey("openId")) {
            // A numeric id is taken by its long value; any other id is read from its string form,
            // which must be plain integer text for Long.parseLong.
            Object openId = parseParams.get("openId");
            // Example: {"openId":123} parses to Double 123.0 and gives 123, and {"openId":"123"}
            // gives 123 through parseLong. A text such as abc throws NumberFormatException, which
            // this method does not catch.
            long id = openId instanceof Number ? ((Number) openId).longValue() : Long.parseLong(String.valueOf(openId));
            EventBus.post(new RoomEntryModels.EnterOptions(id, true));
        }
    }

    @JavascriptInterface
    public void onExtRoomInfoChange(String extRoomInfo) {
        Intrinsics.checkParameterIsNotNull(extRoomInfo, "extRoomInfo");
        LogUtil.info(getTag(), "onExtRoomInfoChange(),extRoomInfo:" + extRoomInfo);
    }

    @JavascriptInterface
    public void setChattingBoxEnable(boolean canChat) {
        LogUtil.info(getTag(), "setChattingBoxEnable(),canChat:" + canChat);
    }

    @JavascriptInterface
    public void onShowSwitchMode(boolean isShow) {
        LogUtil.info(getTag(), "onShowSwitchMode(),isShow:" + isShow);
    }

    @JavascriptInterface
    public void onUserListChange(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "onUserListChange(),info:" + info);
    }

    @JavascriptInterface
    public void onShowTips(int tipsId, String defaultTips) {
        Intrinsics.checkParameterIsNotNull(defaultTips, "defaultTips");
        LogUtil.info(getTag(), "onShowTips(),tipsId:" + tipsId + ",defaultTips:" + defaultTips);
    }

    @JavascriptInterface
    public void onButtonCreateFinish(int buttonId, Object buttonNode) {
        // buttonNode must be non-null, but only buttonId is logged.
        Intrinsics.checkParameterIsNotNull(buttonNode, "buttonNode");
        LogUtil.info(getTag(), "onButtonCreateFinish(),buttonId:" + buttonId);
    }
}
