/*
 * Immutable result of one payment attempt: the caller's id, a success flag and a message. PayCtrl
 * posts it on CoreEventBus when order creation fails or when the payment app responds.
 */
package com.garradex.miya.pay.event;

import com.dalvenix.core.util.DontProguardClass;

/**
 * des:充值状态事件
 */
@DontProguardClass
public final class PayEvent {

    private final int id;
    private final boolean isSuccess;
    private final String errorMsg;

    public PayEvent(int id, boolean isSuccess, String errorMsg) {
        this.id = id;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }

    public final int getId() {
        return id;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }



}
