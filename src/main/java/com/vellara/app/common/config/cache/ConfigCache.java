package com.vellara.app.common.config.cache;

import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;
import com.google.gson.Gson;

/**
 * The app's configs kept on the device as JSON under their names (e.g. "level"), read back as
 * beans. A config not kept yet reads as null.
 */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public <T> T getConfig(Class<T> type, String name) {
        String json = ConfigStore.getDefault(BaseApp.getContext()).getString(name, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
