package com.dalvenix.core.rpc.transport.volley;

import com.dalvenix.core.rpc.error.NetError;

/**
 * A call cancelled on this side before its answer came; its callers are not told.
 */
public class LocalCancelError extends NetError {

    public LocalCancelError() {
        super(-1, "cancelled");
    }
}
