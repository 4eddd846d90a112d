package com.dalvenix.core.rpc.error;

/**
 * A long-link call that failed before an answer came: no link, link lost, or timed out.
 */
public class RpcError extends RpcException {
    private int code = -1;

    public RpcError() {
        super();
    }

    public RpcError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
