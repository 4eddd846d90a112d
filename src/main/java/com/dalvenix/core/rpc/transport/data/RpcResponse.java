package com.dalvenix.core.rpc.transport.data;

/**
 * A call's result; with a memory cache it is what is kept.
 */
public interface RpcResponse<T> {
}
