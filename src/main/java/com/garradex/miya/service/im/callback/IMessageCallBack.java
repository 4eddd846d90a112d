package com.garradex.miya.service.im.callback;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Send callback whose success hands back the SDK message that was sent.
 */
public interface IMessageCallBack {
    /**
     * 消息发送成功回调
     *
     * @param message 消息体
     */
    void onSuccess(V2TIMMessage message);

    /**
     * 消息发送失败回调
     *
     * @param code 错误码
     * @param info 错误信息
     */
    void onError(int code, String info);
}
