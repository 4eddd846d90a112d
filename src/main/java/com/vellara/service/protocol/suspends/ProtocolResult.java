package com.vellara.service.protocol.suspends;

/**
 * The result of a suspend call for callers that read it as code, message and data. Code 0 is
 * success; any other code carries the server's or the network's message and no data.
 * The accessors under several names are the forms the callers read.
 */
public class ProtocolResult<T> {
    private final int code;
    private final String message;
    private final T data;

    public ProtocolResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> ProtocolResult<T> of(ResultBean<? extends T> bean) {
        return new ProtocolResult<>(bean.getCode(), bean.getMsg(), bean.getRes());
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isError() {
        return code != 0;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int errorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String message() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public String getError() {
        return message;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String errorMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    public T getRes() {
        return data;
    }
}
