package com.talrelin.miya.config;

/**
 * The app id that the Tencent IM SDK is started with (ImBasicMgr.start). The setting
 * app.im.appid gives it; it is never 0, which ImBasicMgr reads as "not started yet".
 */
public class ApiRequest {
    public static int imAppId = Integer.getInteger("app.im.appid", 1400000001);
}
