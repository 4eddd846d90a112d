package com.dalsarel.http.callback;

/**
 * Gets a downloaded file's bytes, handed on as the result object.
 */
public abstract class DownloadCallback extends AbsCallback<Object> {

    @Override
    public Object convert(byte[] body) {
        return body;
    }
}
