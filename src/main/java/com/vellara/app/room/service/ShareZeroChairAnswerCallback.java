/*
 * Answers a pending shared-chair request: the response goes to the protocol base and is logged,
 * and an error is logged and shown to the user as a toast.
 */
package com.vellara.app.room.service;

import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.ProtocolMessages;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;

import app.proto.ChairMessages;

public final class ShareZeroChairAnswerCallback extends
		ProtocolMessages.AnswerShareZeroChair {
	/**
	 * The service passes the same request object here and as the body sent, so both refer to one
	 * message.
	 */
	final ChairMessages.AnswerShareZeroChairReq request;

	ShareZeroChairAnswerCallback(ChairMessages.AnswerShareZeroChairReq request, ChairMessages.AnswerShareZeroChairReq body) {
		super(body);
		this.request = request;
	}

	@Override
	public void onResponse(Object protoModule, boolean fromCache) {
		handleResponse((ChairMessages.AnswerShareZeroChairRes) protoModule, fromCache);
	}

	public void handleResponse(ChairMessages.AnswerShareZeroChairRes response, boolean fromCache) {
		super.onResponse(response, fromCache);
		LogUtil.info("PkPluginService", "reqAnswerShareZeroChair success.");
	}

	@Override
	public void onError(NetError error, boolean fromCache) {
		super.onError(error, fromCache);
		// When the error is null, the log shows null for both code and message, and the toast
		// carries a null message.
		LogUtil.error("PkPluginService",
				"reqAnswerShareZeroChair: " + "code(" + (error != null ? error.getCode() : null)
						+ "), msg(" + (error != null ? error.getMessage() : null) + ')');

		EventBus.post(new EventToast.ToastMsg(error != null ? error.getMessage() : null));
	}
}
