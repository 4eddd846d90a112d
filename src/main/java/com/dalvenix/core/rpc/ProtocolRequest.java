package com.dalvenix.core.rpc;

import com.dalvenix.core.rpc.transport.data.RequestParams;
import com.dalvenix.core.rpc.transport.data.RpcResponse;

/**
 * A call described by its parameters P (the cache key), kept as R in the memory cache and answered
 * to the caller as Rsp.
 */
public abstract class ProtocolRequest<P extends RequestParams, R extends RpcResponse<?>, Rsp> {
}
