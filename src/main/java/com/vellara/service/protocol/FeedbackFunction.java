/*
 * Attaches the order servant and long-link-only flags to an abstract base, and lets the nested
 * BillFeedback add its function name and a new empty BillFeedbackRes on each getRspProxy call. The
 * filled request passes from the constructor up to BaseProtocol. The servant and flags match
 * OrderFunction and OrderConfigFunction.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.CommentProtos;

/**
 * Order feedback on order.OrderExtObj.
 */
public abstract class FeedbackFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public FeedbackFunction(Req req) {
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

    public static class BillFeedback extends FeedbackFunction<CommentProtos.BillFeedbackReq, CommentProtos.BillFeedbackRes> {
        public BillFeedback(CommentProtos.BillFeedbackReq req) {
            super(req);
        }

        @Override
        public CommentProtos.BillFeedbackRes getRspProxy() {
            return new CommentProtos.BillFeedbackRes();
        }

        @Override
        public String getFuncName() {
            return "AddBillFeedback";
        }
    }
}
