package com.dalvenix.core.rpc.client;

import com.dalvenix.core.rpc.error.RpcError;

/**
 * Ends a long-link call with exactly one of the two.
 */
public interface Callback<T> {

    void onResponse(T response);

    void onError(RpcError error);
}
