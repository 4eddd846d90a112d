/*
 * An abstract request for function SendOrderAccept on servant order.OrderExtObj. It takes an
 * AcceptDispatchInfo and returns a new AcceptDispatchResponse on each call. It is marked for the
 * long link only, not the short link.
 */
package com.vellara.service.protocol;

import proto.nano.CommentProtos;

/**
 * Accepting a dispatched order on order.OrderExtObj.
 */
public abstract class AcceptDispatchRequest extends BaseProtocol<CommentProtos.AcceptDispatchInfo, CommentProtos.AcceptDispatchResponse> {
    public AcceptDispatchRequest(CommentProtos.AcceptDispatchInfo req) {
        super(req);
    }

    @Override
    public CommentProtos.AcceptDispatchResponse getRspProxy() {
        return new CommentProtos.AcceptDispatchResponse();
    }

    @Override
    public String getFuncName() {
        return "SendOrderAccept";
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
}
