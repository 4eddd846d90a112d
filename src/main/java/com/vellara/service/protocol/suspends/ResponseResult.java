package com.vellara.service.protocol.suspends;

/**
 * ProtocolResult under the name the order calls give it.
 */
public class ResponseResult<T> extends ProtocolResult<T> {
    public ResponseResult(int code, String message, T data) {
        super(code, message, data);
    }

    public static <T> ResponseResult<T> of(ResultBean<? extends T> bean) {
        return new ResponseResult<>(bean.getCode(), bean.getMsg(), bean.getRes());
    }
}
