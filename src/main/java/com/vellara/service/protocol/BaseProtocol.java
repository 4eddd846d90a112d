/*
 * Shared base for the request families below, binding request and response to nano protobuf
 * messages and answering false to useMarsFirst.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

public abstract class BaseProtocol<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {
	public static final String CONTENT_TYPE_BASE64 = "application/protobuf/base64";
	public BaseProtocol(Req req) {
		super(req);
	}

	@Override
	protected boolean useMarsFirst() {
		return false;
	}

}
