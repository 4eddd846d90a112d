/*
 * Declares the visitor and greeting calls of order.OrderExtObj, all long link only through the
 * base overrides. Each nested class binds a CommentProtos request to its reply and the function
 * name sent. None of them overrides the servant or link flags.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.CommentProtos;

/**
 * Visit logs and greetings of companion players on order.OrderExtObj.
 */
public abstract class VisitProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public VisitProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "order.OrderExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link only for all four calls, since no subclass overrides these flags.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * The red-dot query replies with a RedPointPush message rather than a Res-named type, so its
     * Rsp parameter is RedPointPush.
     */
    public static class VisitLogV2Red extends VisitProtocol<CommentProtos.VisitLogV2RedReq, CommentProtos.RedPointPush> {
        public VisitLogV2Red(CommentProtos.VisitLogV2RedReq req) {
            super(req);
        }

        @Override
        public CommentProtos.RedPointPush getRspProxy() {
            return new CommentProtos.RedPointPush();
        }

        @Override
        public String getFuncName() {
            return "VisitLogV2Red";
        }
    }

    public static class VisitLogV2 extends VisitProtocol<CommentProtos.VisitLogV2Req, CommentProtos.VisitLogV2Res> {
        public VisitLogV2(CommentProtos.VisitLogV2Req req) {
            super(req);
        }

        @Override
        public CommentProtos.VisitLogV2Res getRspProxy() {
            return new CommentProtos.VisitLogV2Res();
        }

        @Override
        public String getFuncName() {
            return "VisitLogV2";
        }
    }

    public static class SayHello extends VisitProtocol<CommentProtos.SayHelloReq, CommentProtos.SayHelloRes> {
        public SayHello(CommentProtos.SayHelloReq req) {
            super(req);
        }

        @Override
        public CommentProtos.SayHelloRes getRspProxy() {
            return new CommentProtos.SayHelloRes();
        }

        @Override
        public String getFuncName() {
            // The greeting goes out as TriggerSayHello, not as the class name SayHello.
            return "TriggerSayHello";
        }
    }

    public static class VisitBillPlayer extends VisitProtocol<CommentProtos.VisitBillPlayerReq, CommentProtos.VisitBillPlayerRes> {
        public VisitBillPlayer(CommentProtos.VisitBillPlayerReq req) {
            super(req);
        }

        @Override
        public CommentProtos.VisitBillPlayerRes getRspProxy() {
            return new CommentProtos.VisitBillPlayerRes();
        }

        @Override
        public String getFuncName() {
            // Sent as VisitBillPlayerV2, though the class is named VisitBillPlayer.
            return "VisitBillPlayerV2";
        }
    }
}
