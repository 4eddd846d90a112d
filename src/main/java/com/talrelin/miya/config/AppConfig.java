package com.talrelin.miya.config;

import android.text.TextUtils;

import com.dalvenix.core.connect.ConnectManager;

/**
 * The hosts the app reads files and services from. They default to the server in the settings
 * (DefaultServerHostInit); load() applies the OSS and CDN hosts of an enabled dynamic profile.
 */
public class AppConfig {
    private static String ossHost;
    private static String cdnHost;

    public static void load() {
        DynamicServerProfileManager manager = DynamicServerProfileManager.getInstance();
        DynamicServerProfile.NetConfig netConfig = manager.isNetConfigEnabled() ? manager.getNetConfig() : null;
        ossHost = netConfig == null ? null : netConfig.ossHost;
        cdnHost = netConfig == null ? null : netConfig.cdnHost;
    }

    public static String getBaseUrl() {
        return DefaultServerHostInit.getServerUrl();
    }

    public static String getCurrentUrl() {
        return getBaseUrl();
    }

    public static String getImageHost() {
        return TextUtils.isEmpty(cdnHost) ? DefaultServerHostInit.getCdnUrl() : cdnHost;
    }

    public static String getOssHost() {
        return TextUtils.isEmpty(ossHost) ? getImageHost() : ossHost;
    }

    public static String getResourceBaseUrl() {
        return getImageHost();
    }

    public static String getResBaseUrl() {
        return getImageHost();
    }

    /** The resource at path under the resource host, e.g. "client/res/icon/share.png". */
    public static String getResourceUrl(String path) {
        return getResourceBaseUrl() + "/" + path;
    }

    public static String getShortlinkHost() {
        return ConnectManager.getInstance().getConfig().getHostOne();
    }

    public static String getPubShortHost() {
        return getBaseUrl();
    }

    /** The upgrade service's own address; empty, so the upgrade calls go to the server. */
    public static String getNuWaUrl() {
        return "";
    }

    public static String nuWaUrl() {
        return getNuWaUrl();
    }

    /** The upgrade service's app key; empty, so none is sent. */
    public static String getNuWaAppKey() {
        return "";
    }

    public static String getCustomerServiceUrl() {
        return UrlConfig.getCustomerServiceUrl();
    }

    public static String getRuleUrl() {
        return UrlConfig.getUrl("/commonality/pages/rule.html");
    }
}
