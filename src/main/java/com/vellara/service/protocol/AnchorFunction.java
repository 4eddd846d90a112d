/*
 * The base for anchor calls on servant anchorroom.AnchorRoomExtObj, using the long link only. Of
 * its two nested requests, EndLive keeps that servant and GetAnchorOrderSet replaces it.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import proto.nano.AnchorMessages;
import proto.nano.CommentProtos;

/**
 * Anchor calls: ending a live show on anchorroom.AnchorRoomExtObj, and the anchor order setting on order.OrderExtObj.
 */
public abstract class AnchorFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public AnchorFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "anchorroom.AnchorRoomExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class EndLive extends AnchorFunction {
        public EndLive(AnchorMessages.EndLiveReq req) {
            super(req);
        }

        @Override
        public AnchorMessages.EndLiveRes getRspProxy() {
            return new AnchorMessages.EndLiveRes();
        }

        @Override
        public String getFuncName() {
            return "EndLive";
        }
    }

    public static class GetAnchorOrderSet extends AnchorFunction {
        public GetAnchorOrderSet(CommentProtos.AnchorOrderSetReq req) {
            super(req);
        }

        /**
         * The response type is SkillListResponse, not a type named after the request.
         */
        @Override
        public CommentProtos.SkillListResponse getRspProxy() {
            return new CommentProtos.SkillListResponse();
        }

        @Override
        public String getFuncName() {
            return "GetAnchorOrderSet";
        }

        /**
         * Overrides the servant, so this request goes to order.OrderExtObj while still inheriting
         * the long-link-only setting.
         */
        @Override
        public String getServantName() {
            return "order.OrderExtObj";
        }
    }
}
