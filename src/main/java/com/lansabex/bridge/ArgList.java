package com.lansabex.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The arguments a page hands to a bridge method, read by name; a missing or unreadable value
 * gives "", 0 or false.
 */
public class ArgList {

    private final JSONObject values;

    public ArgList(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        values = parsed;
    }

    public String getString(String key) {
        return values.optString(key, "");
    }

    public int getInt(String key) {
        return values.optInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return values.optBoolean(key, false);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
