/*
 * Callback for an IM operation: success carries no data, and failure carries an error code and
 * message.
 */
package com.garradex.miya.service.im.callback;

public interface IMCallBack {
    void onSuccess();

    void onError(int code, String info);
}
