package com.dalsarel.http.internal;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects and back with one shared Gson; a type token keeps generic element types.
 */
public final class Convert {

    private static final Gson GSON = new Gson();

    private Convert() {
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static String toJson(Object src, Type type) {
        return GSON.toJson(src, type);
    }
}
