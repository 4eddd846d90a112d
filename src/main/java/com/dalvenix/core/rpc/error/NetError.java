package com.dalvenix.core.rpc.error;

/**
 * A failed call: the server's non-zero code and its message, or (code 0 until set) a failure of
 * the link itself, with its cause.
 */
public class NetError extends RpcException {
    private int code;
    private String message;

    public NetError(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public NetError(Throwable cause) {
        super(cause == null ? null : cause.getMessage());
        initCause(cause);
        this.message = cause == null ? null : cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NetError(" + code + ", " + message + ")";
    }
}
