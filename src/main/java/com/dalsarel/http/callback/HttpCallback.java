/*
 * Decodes the whole response body as UTF-8 text, whatever charset the server declares.
 */
package com.dalsarel.http.callback;

import java.nio.charset.StandardCharsets;

/**
 * Gets the body as text.
 */
public abstract class HttpCallback extends AbsCallback<String> {

    @Override
    public String convert(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
