package com.dalsarel.http.callback;

/**
 * Gets the body's bytes.
 */
public abstract class ByteCallback extends AbsCallback<byte[]> {

    @Override
    public byte[] convert(byte[] body) {
        return body;
    }
}
