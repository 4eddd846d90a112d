/*
 * Loads hs.config from the cache directory into a JSONObject once, when the object is constructed.
 * getConfig returns null when the file is absent, unreadable or not valid JSON. Nothing reloads
 * it, so a changed file is only seen by a new instance.
 */
package com.dalvenix.core;

import com.dalvenix.core.storage.FileStore;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.SystemUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HS内部app配置文件，读取缓存目录下的 hs.config
 */
public final class HsConfig {

    /**
     * hs.config 中的配置项
     */
    private JSONObject config = null;

    public HsConfig() {
        loadConfig();
    }

    public JSONObject getConfig() {
        return config;
    }


    private void loadConfig() {
        File file = FileStore.getInstance().getFile(FileStore.FileType.Cache, "hs.config");
        if (file != null && file.canRead()) {
            String json = FileUtil2.readFile(file);
            try {
                config = new JSONObject(json);
            } catch (JSONException e) {
                SystemUtils.check(false);
            }
        }

    }

}
