/*
 * Reads the WeChat and QQ login settings from manifest meta-data, each through
 * ActivityUtils.getMetaData with a fixed key, so each getter can return null or an empty string
 * just as that method does.
 */
package com.qualara.social.api.util;

import android.content.Context;

public class SocialMetaData {
    public static String getWxAppId(Context context) {
        return ActivityUtils.getMetaData(context, "LOGIN_META_NAME_WX_APP_ID");
    }

    public static String getWxAppSecret(Context context) {
        return ActivityUtils.getMetaData(context, "LOGIN_META_NAME_WX_APP_SECRET");
    }

    public static String getWxScope(Context context) {
        return ActivityUtils.getMetaData(context, "LOGIN_META_NAME_WX_SCOPE");
    }

    public static String getWxState(Context context) {
        return ActivityUtils.getMetaData(context, "LOGIN_META_NAME_WX_STATE");
    }

    public static String getQqAppId(Context context) {
        return ActivityUtils.getMetaData(context, "LOGIN_META_NAME_QQ_APP_ID");
    }


}
