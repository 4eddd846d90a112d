/*
 * Callback contract for an RPC: separate methods deliver a response, report a failed request, or
 * signal cancellation.
 */
package com.dalvenix.core.rpc;

import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;

public interface ResponseCallback<Rsp> {
    // 网络请求完成,返回数据
    void onResponse(Rsp response, RpcTask<?, ?> task);

    // 网络请求失败
    void onError(NetError error, RpcTask<?, ?> task);

    // 请求被取消
    void onRequestCancelled();
}
