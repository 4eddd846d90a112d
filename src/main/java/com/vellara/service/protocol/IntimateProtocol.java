/*
 * Pairs the friend servant with short-link-only flags in an abstract base; the nested
 * GetIntimateHeartConfig adds its message types and a new empty IntimateHeartConfigRsp per
 * getRspProxy call. Servant and flags match the ImFunction base, though not its ClearMsgRed
 * subclass.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GoodsProto;

/**
 * Intimate (CP) heartbeat configuration on friend.FriendExtObj.
 */
public abstract class IntimateProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public IntimateProtocol(Req req) {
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

    public static class GetIntimateHeartConfig extends IntimateProtocol<GoodsProto.IntimateHeartConfigReq, GoodsProto.IntimateHeartConfigRsp> {
        public GetIntimateHeartConfig(GoodsProto.IntimateHeartConfigReq req) {
            super(req);
        }

        @Override
        public GoodsProto.IntimateHeartConfigRsp getRspProxy() {
            return new GoodsProto.IntimateHeartConfigRsp();
        }

        @Override
        public String getFuncName() {
            // Named GetIntimateHeartbeat, with no Config, unlike the class name.
            return "GetIntimateHeartbeat";
        }
    }
}
