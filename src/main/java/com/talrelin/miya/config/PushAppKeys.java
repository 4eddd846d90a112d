package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * The push SDK's app id and key, read by PushInitializer; none are configured, so both are empty.
 */
public class PushAppKeys implements IAppParam {
    public static String pushAppId = "";
    public static String pushAppKey = "";
}
