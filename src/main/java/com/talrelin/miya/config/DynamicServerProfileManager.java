package com.talrelin.miya.config;

/**
 * Holds the server's dynamic profile (login switches, hosts). While no profile has been
 * delivered every getter answers null, and the callers keep their own defaults.
 */
public class DynamicServerProfileManager {
    private static final DynamicServerProfileManager instance = new DynamicServerProfileManager();

    private DynamicServerProfile.DynamicConfig config;

    public static DynamicServerProfileManager getInstance() {
        return instance;
    }

    public DynamicServerProfile.NetConfig getNetConfig() {
        return config == null ? null : config.appconfig;
    }

    public boolean isNetConfigEnabled() {
        DynamicServerProfile.NetConfig netConfig = getNetConfig();
        return netConfig != null && netConfig.enable;
    }

    public DynamicServerProfile.LoginConfig getLoginConfig() {
        return config == null ? null : config.loginconfig;
    }
}
