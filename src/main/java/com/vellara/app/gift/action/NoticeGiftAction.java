/*
 * Handles the noticegift router action as a BaseRouterAction. Every action string is sent to the
 * notice card activity's route, and the link's query parameters are copied onto the ARouter
 * postcard as extras. The card page then reads the gift, both parties' ids, names and icons, the
 * message, the room and the send time from those extras.
 */
package com.vellara.app.gift.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.BaseRouterAction;

/**
 * Router action noticegift: the notice card of a notice gift, with the link's gift, sender,
 * receiver, message, room and time.
 */
public class NoticeGiftAction extends BaseRouterAction {
    @Override
    protected String parseAction(String action) {
        // The argument is ignored, so every action string goes to this one route.
        return "/gift/noticeCardActivity";
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
        // Each query parameter is copied under the same key as an int, long or string extra;
        // UriUtils decides what a missing value becomes. For example, giftId=12 gives an int extra
        // giftId of 12.
        postcard.withInt("giftId", UriUtils.getQueryInt(uri, "giftId"))
                .withLong("fromId", UriUtils.getQueryLong(uri, "fromId"))
                .withLong("toId", UriUtils.getQueryLong(uri, "toId"))
                .withLong("fromId2", UriUtils.getQueryLong(uri, "fromId2"))
                .withLong("toId2", UriUtils.getQueryLong(uri, "toId2"))
                .withLong("sendTime", UriUtils.getQueryLong(uri, "sendTime"))
                .withString("fromName", UriUtils.getQueryString(uri, "fromName"))
                .withString("toName", UriUtils.getQueryString(uri, "toName"))
                .withString("fromIcon", UriUtils.getQueryString(uri, "fromIcon"))
                .withString("toIcon", UriUtils.getQueryString(uri, "toIcon"))
                .withString("noticeContent", UriUtils.getQueryString(uri, "noticeContent"))
                .withString("roomName", UriUtils.getQueryString(uri, "roomName"));
    }
}
