package com.garradex.miya.service.im.bean;

import com.talrelin.miya.config.UrlConfig;

/**
 * A message of the app's own assistant, kept by the app rather than the IM SDK; its files are
 * served from the web host.
 */
public class MiYaMsgBean {
    public static String miYaHost() {
        return UrlConfig.getWebHost();
    }
}
