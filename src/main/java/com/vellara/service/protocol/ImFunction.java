/*
 * Gathers instant-messaging calls under an abstract base that fixes the friend servant with
 * short-link-only flags. Each nested subclass pairs a request type with a function name and builds
 * a new empty response on every getRspProxy call. Three subclasses keep the base settings and
 * differ only in message types and function name; ClearMsgRed overrides all three settings, so one
 * base covers calls to two servants over different links.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GoodsProto;
import proto.nano.CommentProtos;

/**
 * IM calls: signature, chat card and friend relation on friend.FriendExtObj; the order red point on order.OrderExtObj.
 */
public abstract class ImFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ImFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class GetImSig extends ImFunction<GoodsProto.GetImSigReq, GoodsProto.GetImSigRes> {
        public GetImSig(GoodsProto.GetImSigReq req) {
            super(req);
        }

        @Override
        public GoodsProto.GetImSigRes getRspProxy() {
            return new GoodsProto.GetImSigRes();
        }

        @Override
        public String getFuncName() {
            // The returned name starts lower-case, unlike every other function name in this file.
            return "userSig";
        }
    }

    public static class GetChatCardInfo extends ImFunction<GoodsProto.GetChatCardInfoReq, GoodsProto.PlayerInfoLabelResponse> {
        public GetChatCardInfo(GoodsProto.GetChatCardInfoReq req) {
            super(req);
        }

        @Override
        public GoodsProto.PlayerInfoLabelResponse getRspProxy() {
            return new GoodsProto.PlayerInfoLabelResponse();
        }

        @Override
        public String getFuncName() {
            return "GetChatCardInfo";
        }
    }

    public static class CheckFriendRelation extends ImFunction<GoodsProto.CheckFriendRelationReq, GoodsProto.FriendRelationResponse> {
        public CheckFriendRelation(GoodsProto.CheckFriendRelationReq req) {
            super(req);
        }

        @Override
        public GoodsProto.FriendRelationResponse getRspProxy() {
            return new GoodsProto.FriendRelationResponse();
        }

        @Override
        public String getFuncName() {
            return "CheckFriend";
        }
    }

    public static class ClearMsgRed extends ImFunction {
        public ClearMsgRed(CommentProtos.ClearMsgRedReq req) {
            super(req);
        }

        @Override
        public CommentProtos.ClearMsgRedRes getRspProxy() {
            return new CommentProtos.ClearMsgRedRes();
        }

        @Override
        public String getFuncName() {
            return "ClearMsgRed";
        }

        /**
         * Overrides the base servant: this call returns order.OrderExtObj, the servant of
         * OrderFunction, FeedbackFunction and OrderConfigFunction, although it is grouped with the
         * friend-servant calls.
         */
        @Override
        public String getServantName() {
            return "order.OrderExtObj";
        }

        /**
         * Both link flags are flipped from the ImFunction defaults, so this subclass alone in the
         * file is long-link only; dropping either override would bring back the base value for
         * that flag.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }
}
