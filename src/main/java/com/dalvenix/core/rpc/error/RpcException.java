/*
 * Exception type for RPC failures, adding only no-argument and message constructors to
 * BaseException.
 */
package com.dalvenix.core.rpc.error;

/**
 * RPC 相关异常
 */
public class RpcException extends BaseException {

    public RpcException() {
        super();
    }

    public RpcException(String message) {
        super(message);
    }

}
