/*
 * Wraps a Bundle that newDownloadTask creates when given null, so data is never null. Typed
 * getters and setters read and write that Bundle directly. Extended strings are kept apart in a
 * map: getExtendMapString turns it into JSON text, and parseExternalMap reads such text back.
 * parseExternalMap adds keys to the map and does not clear it.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One download, kept as a Bundle of named values ("url", "path", "filename", "state", "size",
 * "cursize", ...) plus a map of extended string values (referer, cookie, useragent).
 */
public class DownloadTask {
    private final Bundle data;
    private final Map<String, String> extendMap = new HashMap<>();

    /**
     * Private, so every task is built through newDownloadTask.
     */
    private DownloadTask(Bundle data) {
        this.data = data;
    }

    public static DownloadTask newDownloadTask(Bundle data) {
        return new DownloadTask(data != null ? data : new Bundle());
    }

    public Bundle getData() {
        return data;
    }

    public String getString(String key) {
        return data.getString(key);
    }

    public void putString(String key, String value) {
        data.putString(key, value);
    }

    /**
     * As with Bundle, a missing key gives 0.
     */
    public int getInt(String key) {
        return data.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return data.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        data.putInt(key, value);
    }

    /**
     * A missing key gives 0L.
     */
    public long getLong(String key) {
        return data.getLong(key);
    }

    public void putLong(String key, long value) {
        data.putLong(key, value);
    }

    public String getExtendString(String key) {
        return extendMap.get(key);
    }

    public void putExtendString(String key, String value) {
        extendMap.put(key, value);
    }

    /** The extended values as one JSON object text, as the task table stores them. */
    public String getExtendMapString() {
        return new JSONObject(extendMap).toString();
    }

    public void parseExternalMap(String text) {
        // Null or empty text leaves the map as it was.
        if (text == null || text.isEmpty()) {
            return;
        }
        // Text that is not a JSON object throws before any key is added, and the map stays
        // unchanged.
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key already in the map is overwritten. A non-string value, such as the number
                // 5, is stored as its text, "5".
                extendMap.put(key, json.optString(key));
            }
        } catch (Exception ignore) {
        }
    }
}
