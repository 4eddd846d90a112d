/*
 * The base for calls on servant gift.GiftExtObj, using the long link only. Its one request,
 * GetFlowBannerBgSrc, sends a FlowBannerProto.Request under the same function name and returns a
 * new FlowBannerProto.Response.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.FlowBannerProto;

/**
 * Flow banner background on gift.GiftExtObj.
 */
public abstract class BannerProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public BannerProtocol(Req req) {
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

    public static class GetFlowBannerBgSrc extends BannerProtocol<FlowBannerProto.Request, FlowBannerProto.Response> {
        public GetFlowBannerBgSrc(FlowBannerProto.Request req) {
            super(req);
        }

        @Override
        public FlowBannerProto.Response getRspProxy() {
            // Creates a new empty response on each call.
            return new FlowBannerProto.Response();
        }

        @Override
        public String getFuncName() {
            return "GetFlowBannerBgSrc";
        }
    }
}
