/*
 * Greeting callback: success carries no data, and failure passes an error code with text.
 */
package com.garradex.miya.service.im.callback;

/**
 * 打招呼回调
 */
public interface IMGreetCallBack {

    void onSuccess();

    void onError(int code, String info);
}
