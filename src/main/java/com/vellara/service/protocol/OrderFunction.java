/*
 * Fixes the order servant and long-link-only flags in an abstract base; the nested
 * GetHistoryOrderUidMap supplies matching request and response types and a function name equal to
 * its class name. Each getRspProxy call returns a new empty response, and the constructor passes
 * the filled request up to BaseProtocol.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.CommentProtos;

/**
 * Order history on order.OrderExtObj.
 */
public abstract class OrderFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public OrderFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "order.OrderExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetHistoryOrderUidMap extends OrderFunction<CommentProtos.GetHistoryOrderUidMapReq, CommentProtos.GetHistoryOrderUidMapRes> {
        public GetHistoryOrderUidMap(CommentProtos.GetHistoryOrderUidMapReq req) {
            super(req);
        }

        @Override
        public CommentProtos.GetHistoryOrderUidMapRes getRspProxy() {
            return new CommentProtos.GetHistoryOrderUidMapRes();
        }

        @Override
        public String getFuncName() {
            return "GetHistoryOrderUidMap";
        }
    }
}
