/*
 * Greeting callback: success reports the receiver's int id, and failure passes a code and text.
 */
package com.garradex.miya.service.im.callback;

/**
 * 打招呼回调
 */
public interface IMGreetAddBack {

    void onSuccess(int receiverId);

    void onError(int code, String info);
}
