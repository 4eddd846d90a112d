/*
 * Sends the anchor order-setting request and reports the outcome as a HeaderCompleted event on
 * EventBus. A non-null response posts its setting and skill list. An error posts the error
 * message, and a null response posts nothing. Each callback calls the superclass first and then
 * logs.
 */
package com.vellara.app.order.service.bill;

import com.vellara.app.order.model.OrderModels.HeaderCompleted;
import com.vellara.service.protocol.AnchorFunction;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;


import proto.nano.CommentProtos;

/**
 * 请求主播接单设置, 结果通过事件发出
 */

public final class AnchorOrderSetTask extends AnchorFunction.GetAnchorOrderSet {


    /**
     * holder.element is the same object that loadSettings passes as the request.
     */
    final kotlin.jvm.internal.Ref.ObjectRef holder;


    AnchorOrderSetTask(kotlin.jvm.internal.Ref.ObjectRef holder, CommentProtos.AnchorOrderSetReq request) {
        super(request);
        this.holder = holder;
    }


    @Override
    public void onResponse(Object response, boolean fromCache) {
        // The RPC layer delivers an untyped response, so it is cast here; a response of any other
        // type throws ClassCastException.
        handleResponse((CommentProtos.SkillListResponse) response, fromCache);
    }

    public void handleResponse(CommentProtos.SkillListResponse response, boolean fromCache) {
        super.onResponse(response, fromCache);
        LogUtil.info("OrderSvr_SettingMgr", "requestAnchorOrderSet response: response is null = " + (response == null) + ", fromCache = " + fromCache);
        // A null response is only logged, so subscribers waiting for HeaderCompleted get no event
        // in this case.
        if (response == null) {
            return;
        }
        EventBus.post(new HeaderCompleted(response.setting, response.skillList));
    }

    @Override
    public void onError(NetError error, boolean fromCache) {
        super.onError(error, fromCache);
        LogUtil.error("OrderSvr_SettingMgr", "requestAnchorOrderSet error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + fromCache);
        // The message is null when the error itself is null.
        EventBus.post(new HeaderCompleted(error == null ? null : error.getMessage()));

    }
}
