/*
 * Sends the change-dispatch-status request and reports the outcome as a HiddenReason event. A
 * non-null response posts true with no message. An error posts false with the error's message,
 * which is null when the error itself is null. A null response posts nothing and is not logged.
 */
package com.vellara.app.order.service.bill;

import com.vellara.service.protocol.UserFunction;

import com.vellara.app.order.model.OrderModels.HiddenReason;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;


import proto.nano.CommentProtos;

/**
 * 修改接收派单状态, 结果通过事件发出
 */
public final class ReceiveDispatchStatusTask extends UserFunction.ChangeDispatchStatus {


    /**
     * Holds the same request object passed to super.
     */
    final kotlin.jvm.internal.Ref.ObjectRef holder;

    ReceiveDispatchStatusTask(kotlin.jvm.internal.Ref.ObjectRef holder, CommentProtos.DispatchStatusReq request) {
        super(request);
        this.holder = holder;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        super.onResponse(response, fromCache);

        if (response != null) {
            // The logged flag is a literal false because null was excluded just above.
            LogUtil.info("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus response: response is null = " + false + ", fromCache = " + fromCache);
            EventBus.post(new HiddenReason(true, null));
        }
    }

    @Override
    public void onError(NetError error, boolean fromCache) {
        super.onError(error, fromCache);
        LogUtil.error("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + fromCache);
        EventBus.post(new HiddenReason(false, error == null ? (String) null : error.getMessage()));
    }
}
