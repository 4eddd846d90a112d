package com.dalvenix.core.rpc.strategy;

import com.dalvenix.core.rpc.ResponseCallback;
import com.dalvenix.core.rpc.RpcCall;
import com.dalvenix.core.rpc.transport.data.RequestParams;
import com.dalvenix.core.rpc.transport.data.RpcResponse;

/** How an RpcCall reads and writes its answer (memory cache, network, or both). */
public interface RpcStrategy<P extends RequestParams, R extends RpcResponse<?>, Rsp> {
    Rsp read(RpcCall<P, R, Rsp> call);

    void readAsync(RpcCall<P, R, Rsp> call, ResponseCallback<Rsp> callback);

    void write(RpcCall<P, R, Rsp> call, Rsp rsp);

    void writeAsync(RpcCall<P, R, Rsp> call, Rsp rsp, ResponseCallback<Rsp> callback);
}
