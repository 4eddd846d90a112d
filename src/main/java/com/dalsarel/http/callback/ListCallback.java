package com.dalsarel.http.callback;

import com.dalsarel.http.internal.Convert;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Gets the body parsed from a JSON array into a list of the element type given.
 */
public abstract class ListCallback<T> extends AbsCallback<List<T>> {

    @Override
    public List<T> convert(byte[] body) {
        return Convert.fromJson(new String(body, StandardCharsets.UTF_8),
                TypeToken.getParameterized(List.class, typeArgument()).getType());
    }
}
