package com.dalvenix.core;

import android.content.Context;

import com.dalvenix.core.util.EnvironmentSwitcher;

import org.json.JSONObject;

/**
 * The app's switches: the debug flag, the server environment chosen in EnvironmentSwitcher, and
 * the feature flags of the internal config file (hs.config), with the app context and names.
 */
public final class ConfigSwitch {
    /** The application, set by CoreInitializer. */
    public static Context context;
    public static Context appContext;
    public static String userAgentTag = "";
    public static String rootDirName = "";
    public static String appDirName = "";

    /** The server the app talks to: the product servers or another ("" in EnvironmentSwitcher is product). */
    public enum RuntimeEnvState {
        PRODUCT_NET, OUT_NET, PRODUCT, OUT
    }

    /** The value getEnvState() has on the product servers. */
    public static final class EnvState {
        public static boolean state = true;
    }

    static void init(Context app) {
        context = app;
        appContext = app;
        userAgentTag = CoreValue.tag;
        rootDirName = CoreValue.tag;
        appDirName = CoreValue.tag;
    }

    public static boolean isDebug() {
        return CoreValue.isDebugMode();
    }

    /** A feature flag of hs.config; false when the file or the flag is missing. */
    public static boolean isEnabled(String key) {
        JSONObject config = CoreValue.config == null ? null : CoreValue.config.getConfig();
        return config != null && config.optBoolean(key, false);
    }

    public static boolean isOn(String key) {
        return isEnabled(key);
    }

    public static boolean isGiftTestEnabled() {
        return isEnabled("giftTest");
    }

    /** The whole config as text, "" without one. */
    public static String getValue() {
        JSONObject config = CoreValue.config == null ? null : CoreValue.config.getConfig();
        return config == null ? "" : config.toString();
    }

    public static int getVersionCode() {
        return CoreValue.getVersionCode();
    }

    public static String getAppVersion() {
        return CoreValue.getVersionName();
    }

    public static boolean getEnvState() {
        return EnvironmentSwitcher.getCurrent().isEmpty();
    }

    public static RuntimeEnvState getRuntimeEnv() {
        return getEnvState() ? RuntimeEnvState.PRODUCT_NET : RuntimeEnvState.OUT_NET;
    }

    public static String getEnvironment() {
        return EnvironmentSwitcher.getCurrent();
    }
}
