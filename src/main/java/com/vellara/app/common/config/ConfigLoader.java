/*
 * Loads config objects parsed from JSON, either from the app's external files under
 * /config/<name>.js or from an asset named key.suffix. loadFromExternal reads the file on every
 * call and returns null if the data is missing, empty or cannot be parsed. loadFromAssets keeps
 * parsed results in a static map keyed only by key.
 */
package com.vellara.app.common.config;

import android.text.TextUtils;

import com.dalsarel.data.DKerry;
import com.dalsarel.http.internal.Convert;

import java.io.File;
import java.util.HashMap;

public class ConfigLoader {

    private static ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    private static volatile HashMap<String, Object> cache = new HashMap<String, Object>();
    private String updateListName = "updatelist";
    private String subDir = "";
    private String configDir = "config";

    private String getConfigPath(String name) {
        // With "/" as separator, key "home" gives "/config/home.js".
        return File.separator + configDir + File.separator + name + ".js";
    }

    public <T> T loadFromExternal(Class<T> t, String key) {
        String data = DKerry.getStringFromExternalFiles(DKerry.getContext(), getConfigPath(key));
        if (!TextUtils.isEmpty(data)) {
            try {
                return Convert.fromJson(data, t);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public <T> T loadFromAssets(Class<T> t, String key, String suffix) {
        Object cached = cache.get(key);
        if (cached != null) {
            // A cached object made for another class or suffix under the same key is returned
            // anyway. The unchecked cast then fails at the caller with a ClassCastException.
            return (T) cached;
        }

        T config = Convert.fromJson(DKerry.getStringFromAssert(
                DKerry.getContext(), key + "." + suffix), t);
        // A null parse result is stored but reads back as a miss, so that asset is parsed again on
        // the next call.
        cache.put(key, config);
        return config;
    }
}
