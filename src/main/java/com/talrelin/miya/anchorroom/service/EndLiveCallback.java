/*
 * Callback for the end-live request. Responses are cast to EndLiveRes and handed to the
 * superclass. On error it also posts a failure toast with the error message and logs that message.
 */
package com.talrelin.miya.anchorroom.service;

import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.AnchorFunction;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;

import proto.nano.AnchorMessages;

public final class EndLiveCallback extends AnchorFunction.EndLive {
    EndLiveCallback(AnchorMessages.EndLiveReq request) {
        super(request);
    }

    @Override
    public void onResponse(Object response, boolean isCache) {
        // A response of any other type makes this cast throw ClassCastException.
        handleResponse((AnchorMessages.EndLiveRes) response, isCache);
    }

    public void handleResponse(AnchorMessages.EndLiveRes response, boolean isCache) {
        super.onResponse(response, isCache);
    }

    @Override
    public void onError(NetError error, boolean isCache) {
        super.onError(error, isCache);
        // A null error still posts the toast, with null as its text.
        EventBus.post(new EventToast.ToastMsg(false, error != null ? error.getMessage() : null));
        LogUtil.error("AnchorRoomService", "endLive error : %s", new Object[]{error != null ? error.getMessage() : null});
    }
}
