package com.vellara.app.common.config.cache;

import com.vellara.app.common.config.ConfigLoader;

/**
 * The app's configs kept on the device under their names (e.g. "level", downloaded at start by
 * IAppInit.downLoadAppConfig), read back as beans through ConfigLoader. A config not kept yet
 * reads as null.
 */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public <T> T getConfig(Class<T> type, String name) {
        return ConfigLoader.getInstance().loadFromExternal(type, name);
    }
}
