package com.dalsarel.http.callback;

import com.dalsarel.http.internal.Convert;

import java.nio.charset.StandardCharsets;

/**
 * Gets the body parsed from JSON into the subclass's type argument.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convert(byte[] body) {
        return Convert.fromJson(new String(body, StandardCharsets.UTF_8), typeArgument());
    }
}
