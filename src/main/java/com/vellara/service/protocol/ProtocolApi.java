/*
 * Sets the gift servant and long-link-only flags in an abstract base, the same as NewUserRequests;
 * the nested ResponseCallback pairs GiftProto.Request with GiftProto.Response and builds a new
 * empty Response on each getRspProxy call.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GiftProto;

/**
 * Personal gift records on gift.GiftExtObj.
 */
public abstract class ProtocolApi<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ProtocolApi(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class ResponseCallback extends ProtocolApi<GiftProto.Request, GiftProto.Response> {
        public ResponseCallback(GiftProto.Request req) {
            super(req);
        }

        @Override
        public GiftProto.Response getRspProxy() {
            return new GiftProto.Response();
        }

        @Override
        public String getFuncName() {
            // Despite the class name, the function name is BillDetail, and the class neither
            // stores nor invokes a callback.
            return "BillDetail";
        }
    }
}
