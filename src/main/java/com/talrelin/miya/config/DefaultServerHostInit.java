package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.mars.service.MarsProfile;

/**
 * Points the connection at the server the settings name (see MarsProfile) and gives the HTTP
 * address that resources, the CDN and the upgrade service are fetched from: the same server.
 */
public class DefaultServerHostInit implements IAppParam {
    @Override
    public void onInit() {
        ConnectManager.getInstance().setMarsProfile(new MarsProfile());
    }





    /** scheme://host:port of the server, e.g. "http://127.0.0.1:8080". */
    public static String getServerUrl() {
        MarsProfile profile = ConnectManager.getInstance().getConfig();
        return (profile.isHttps() ? "https" : "http") + "://" + profile.getHostOne() + ":" + profile.getShortLinkPort();
    }

    public static String getCdnUrl() {
        return getServerUrl();
    }

    public static String getResourceHost() {
        return getServerUrl();
    }

    public static String getNuWaHost() {
        return getServerUrl();
    }
}
